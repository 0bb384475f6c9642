package com.welvivan.swing;

import com.welvivan.swing.event.ToggleListener;

import javax.swing.Action;

/**
 * Interface for Action(s) that have a toggle type state.
 */
public interface ToggleAction extends Action {
	
	public boolean isSelected();
	public void setSelected(boolean selected);
	public void addToggleListener(ToggleListener listener);
	public void removeToggleListener(ToggleListener listener);
	
}
