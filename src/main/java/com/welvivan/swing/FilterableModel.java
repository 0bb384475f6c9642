package com.welvivan.swing;

import com.welvivan.swing.event.FilterListener;

/**
 * FilterableModel.java
 *
 * Interface for a ListModel that can be filtered.
 * 
 */

public interface FilterableModel {

	public int getSize();

	public Object getElementAt(int index);
	
	/**
	 * Adds the element to the filtered list.
	 */
	public void addFiltered(Object obj);

	/**
	 * Replaces the current filtered list with the filtered list based on the filterExpression.
	 */
	public void filter(String filterExpression);

	/**
	 * Clears the filtered list.
	 */
	public void clearFiltered();

	/**
	 * Turns filtering on or off; getSize and getElementAt are expected to follow this flag.
	 */
	public void setFiltered(boolean flag);

	public boolean isFiltered();

	public void setFilterer(ModelFilterer filterer);

	public ModelFilterer getFilterer();

	/**
	 * Looks up an element whose field at fieldIndex equals fieldValue.
	 */
	public Object getElementByField(int fieldIndex, Object fieldValue);

	public String getFilterExpression();

	public void addFilterListener(FilterListener listener);

	public void removeFilterListener(FilterListener listener);
	
}
