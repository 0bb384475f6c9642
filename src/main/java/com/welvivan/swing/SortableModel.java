/*
 * Reports and sets the sorted field index and the direction, ASCENDING (1) or DESCENDING (-1).
 */
package com.welvivan.swing;

public interface SortableModel {
	public final static int ASCENDING = 1;
	public final static int DESCENDING = -1;
	
	public int getSortedFieldIndex();
	public int getSortedDirection();
	
	public void setSortedFieldIndex(final int sortedFieldIndex);
	public void setSortedDirection(final int sortedDirection);
}
