/*
 * Presents a NoteList to Swing as a list model and fires an interval event for each change, so
 * views stay in step with the list. Changes made through add, remove or setNoteList are reported;
 * changes made straight to the NoteList fire nothing.
 */
package com.melsaro.cac;

import com.melsaro.cac.casefile.Note;
import com.melsaro.cac.casefile.NoteList;

import java.util.Iterator;

import javax.swing.AbstractListModel;

public class NoteListModel extends AbstractListModel {
	NoteList delegate;
	
	/**
	 * The delegate is still null here, so setNoteList fires no removal.
	 */
	public NoteListModel() {
		this.setNoteList(new NoteList());
	}
	
	public NoteListModel(NoteList delegate) {
		this.setNoteList(delegate);
	}
	
	/**
	 * @see javax.swing.ListModel#getElementAt(int)
	 */
	public Object getElementAt(int index) {
		return this.delegate.get(index);
	}

	/**
	 * @see javax.swing.ListModel#getSize()
	 */
	public int getSize() {
		return this.delegate.size();
	}
	
	public Iterator iterator() {
		return this.delegate.iterator();
	}

	/**
	 * The new note's index is the size before adding: with 3 notes it lands at 3, and 3,3 is
	 * fired.
	 */
	public void add(Note item) {
		int index = this.delegate.size();
		this.delegate.add(item);
		this.fireIntervalAdded(this, index, index);
	}
	
	public boolean remove(Note item) {
		// The index is looked up before removal. A note not in the list gives -1, and then no
		// event is fired.
		int index = this.indexOf(item);
		boolean result = this.delegate.remove(item);
		if (index >= 0) {
			this.fireIntervalRemoved(this, index, index);
		}
		return result;
	}
	
	public int indexOf(Note item) {
		return this.delegate.indexOf(item);	
	}
	
	public void setNoteList(NoteList delegate) {
		// The old rows are reported removed and the new ones added; the end indices are inclusive.
		int oldSize = this.delegate == null ? 0 : this.delegate.size();
		this.delegate = delegate;
		if (oldSize > 0) {
			this.fireIntervalRemoved(this, 0, oldSize - 1);
		}
		if (delegate.size() > 0) {
			this.fireIntervalAdded(this, 0, delegate.size() - 1);
		}
	}
}
