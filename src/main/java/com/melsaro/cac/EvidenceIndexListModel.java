package com.melsaro.cac;

import com.melsaro.cac.evidence.Index;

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
    	int oldSize = indexes.size();
    	indexes.add(newIndex);
    	// Reports the new element at the old last position, though a set may reorder its elements;
    	// nothing is fired when the set already held the element.
    	fireIntervalAdded(this, oldSize, oldSize);
    }
    
    public boolean remove(Index oldIndex) {
        boolean result = indexes.remove(oldIndex);
        if (result)
        	fireContentsChanged(this, 0, getSize());
        return result;
    }

	Set indexes;
}
