package com.melsaro.cac;

import com.melsaro.cac.evidence.Index;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

import javax.swing.AbstractListModel;

public class EvidenceIndexListModel extends AbstractListModel {

	public EvidenceIndexListModel(Set indexes) {
		super();
		this.indexes = indexes;
	}
	
	public Object getElementAt(int index) {
		// Position follows the set's iteration order, and every call copies the whole set into a
		// new array, so each lookup costs time linear in the set size.
		return indexes.toArray()[index];
	}
	
	public int getSize() {
		return indexes.size();
	}
	
    public Iterator iterator() {
    	return indexes.iterator();		
    }
    
    public void add(Index newIndex) {
    	// Reports the new element where the set places it; nothing is fired when the set already
    	// held the element.
    	if (indexes.add(newIndex)) {
    		int position = Arrays.asList(indexes.toArray()).indexOf(newIndex);
    		fireIntervalAdded(this, position, position);
    	}
    }
    
    public boolean remove(Index oldIndex) {
        // The position is read before removal, since afterwards the element is no longer found.
        int position = Arrays.asList(indexes.toArray()).indexOf(oldIndex);
        boolean result = indexes.remove(oldIndex);
        if (result)
        	fireIntervalRemoved(this, position, position);
        return result;
    }

	Set indexes;
}
