/*
 * Swing action that logs its short description and toggles whether the owner's preview is docked
 * by passing the negated previewDocked flag to its setter.
 */
package com.melsaro.cac;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

class CaseAgentCompanionIntegrated$14 extends AbstractAction {

    private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$14(CaseAgentCompanionIntegrated owner, String name, Icon icon) {
		super(name, icon);
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.log.info(getValue(Action.SHORT_DESCRIPTION) + "");
		// Reads previewDocked first and hands setPreviewDocked the opposite value, so two presses
		// return the preview to its starting state.
		owner.setPreviewDocked(!owner.previewDocked);
	}
}
