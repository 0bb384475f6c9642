/*
 * Applies a filter string, putting results into the given FilterableModel.
 */
package com.welvivan.swing;

public interface ModelFilterer {
	public void filter(String filter, FilterableModel results);
}
