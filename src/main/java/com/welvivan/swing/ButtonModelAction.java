/*
 * A Swing Action that also exposes a ButtonModel, which callers can read or replace.
 */
package com.welvivan.swing;

import javax.swing.Action;
import javax.swing.ButtonModel;

public interface ButtonModelAction extends Action {

	public ButtonModel getButtonModel();

	public void setButtonModel(ButtonModel model);
	
}
