package com.melsaro.cac;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

import javax.swing.AbstractListModel;

/**
 * Exposes a Set as a list. Element order is the set's iteration order, and add and remove report
 * the position the element holds in it.
 */
public class PTSIndexListModel extends AbstractListModel {
	Set indexes;
	
	public PTSIndexListModel(Set indexes) {
		this.indexes = indexes;
	}

	/**
	 * @see javax.swing.ListModel#getElementAt(int)
	 */
	public Object getElementAt(int index) {
		// Copies the whole set into an array on every call.
		return this.indexes.toArray()[index];
	}

	/**
	 * @see javax.swing.ListModel#getSize()
	 */
	public int getSize() {
		return this.indexes.size();
	}
	
	public Iterator iterator() {
		return this.indexes.iterator();
	}
	
	public void add(PTSIndex item) {
		// Reports the item where the set places it; nothing is fired when the set already held it.
		if (this.indexes.add(item)) {
			int index = Arrays.asList(this.indexes.toArray()).indexOf(item);
			this.fireIntervalAdded(this, index, index);
		}
	}
	
	public boolean remove(PTSIndex item) {
		// The position is read before removal, since afterwards the item is no longer found.
		int index = Arrays.asList(this.indexes.toArray()).indexOf(item);
		boolean result = indexes.remove(item);
		if (result) {
			this.fireIntervalRemoved(this, index, index);
		}
		return result;
}
}
