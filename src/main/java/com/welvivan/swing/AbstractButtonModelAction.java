/*
 * An abstract Swing action that carries a button model: each constructor chains to the name
 * constructor, so an instance starts with its own DefaultButtonModel until setButtonModel replaces
 * it.
 */
package com.welvivan.swing;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.Icon;

public abstract class AbstractButtonModelAction extends AbstractAction implements ButtonModelAction {

	ButtonModel buttonModel;

	public AbstractButtonModelAction() {
		// Passing a null name leaves the action unnamed but still gives it a default model.
		this((String) null);
	}

	public AbstractButtonModelAction(String name) {
		super(name);
		setButtonModel(new DefaultButtonModel());
	}

	public AbstractButtonModelAction(String name, Icon icon) {
		this(name);
		putValue(Action.SMALL_ICON, icon);
	}

	public ButtonModel getButtonModel() {
		return buttonModel;
	}

	public void setButtonModel(ButtonModel model) {
		buttonModel = model;
	}

}
