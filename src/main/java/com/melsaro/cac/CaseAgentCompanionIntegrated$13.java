/*
 * Swing action that logs its short description and then flips the owner's preview on or off by
 * negating the current previewEnabled flag.
 */
package com.melsaro.cac;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

class CaseAgentCompanionIntegrated$13 extends AbstractAction {

    private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$13(CaseAgentCompanionIntegrated owner, String name, Icon icon) {
		super(name, icon);
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.log.info(getValue(Action.SHORT_DESCRIPTION) + "");
		// The flag is read before the setter runs, so each press inverts it: true becomes false
		// and false becomes true.
		owner.setPreviewEnabled(!owner.previewEnabled);
	}
}
