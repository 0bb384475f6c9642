/*
 * Wraps a caller-supplied List as a Swing list model. The list is held by reference, not copied.
 * The add, remove and move methods change it and fire the matching model events, using the JList's
 * current selection to pick the row.
 */
package com.melsaro.cac.report;

import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.JList;

class ListModelSections extends AbstractListModel
{
	List sections;
	JList jList;
	
	public ListModelSections(List sections, JList jList)
	{
		this.sections = sections;
		this.jList = jList;
	}
	
	public Object getElementAt(int i)
	{
		return sections.get(i);
	}

	public int getSize()
	{
		return sections.size();
	}
	
	public boolean add(Object o)
	{
		boolean add = sections.add(o);
		if (add)
		{
			fireIntervalAdded(this, sections.size()-1, sections.size()-1);
		}
		return add;
	}
	
	public Object removeSelected()
	{
		Object rc = null;
		
		int selectedIndex = jList.getSelectedIndex();
		if (selectedIndex > -1)
		{
			rc = sections.remove(selectedIndex);
			fireIntervalRemoved(this, selectedIndex, selectedIndex);
		}
	  	
		return rc;
	}


	/**
	 * direction is a row offset. With row 2 selected and -1, row 2 is removed, reinserted at 1,
	 * rows 1..2 refreshed and row 1 reselected. A move past either end does nothing.
	 */
	public void moveSelected(int direction)
	{
		int selectedIndex = jList.getSelectedIndex();
		int moveIndex = selectedIndex + direction;
		
		if (selectedIndex > -1 && moveIndex >= 0 && moveIndex < sections.size())
		{
			Object removed = sections.remove(selectedIndex);
			sections.add(moveIndex, removed);
			fireContentsChanged(this, Math.min(selectedIndex, moveIndex), Math.max(selectedIndex, moveIndex));
			jList.setSelectedIndex(moveIndex);
		}
	}
}
