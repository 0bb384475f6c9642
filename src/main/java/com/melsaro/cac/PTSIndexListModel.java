package com.melsaro.cac;

import java.util.Iterator;
import java.util.Set;

import javax.swing.AbstractListModel;

/**
 * Exposes a Set as a list. Element order is the set's iteration order, which for sorted or linked
 * sets matches the position reported by add.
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
		// When the item is already in the set, the set does not change, yet an insertion event is
		// still fired.
		int index = this.indexes.size();
		this.indexes.add(item);
		this.fireIntervalAdded(this, index, index);
	}
	
	public boolean remove(PTSIndex item) {
		boolean result = indexes.remove(item);
		if (result) {
			// The removed position is unknown in a set, so the whole range is reported as changed.
			this.fireContentsChanged(this, 0, this.getSize());
		}
		return result;
}
}
