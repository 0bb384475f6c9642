/*
 * Swing action that logs its short description and shows the owner's about dialog.
 */
package com.melsaro.cac;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

class CaseAgentCompanionIntegrated$15 extends AbstractAction {

    private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$15(CaseAgentCompanionIntegrated owner, String name, Icon icon) {
		super(name, icon);
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.log.info(getValue(Action.SHORT_DESCRIPTION) + "");
		// pack runs before setVisible so the dialog is sized to its contents each time it appears,
		// even after earlier changes to its size.
		owner.jDialogAbout.pack();
		owner.jDialogAbout.setVisible(true);
	}
}
