/*
 * Swing action that does nothing but log its short description through the owner's logger each
 * time it is performed.
 */
package com.melsaro.cac;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

class CaseAgentCompanionIntegrated$12 extends AbstractAction {

    private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$12(CaseAgentCompanionIntegrated owner, String name, Icon icon) {
		super(name, icon);
		this.owner = owner;
	}

	/**
	 * If SHORT_DESCRIPTION was never set, getValue returns null and the concatenation logs the
	 * text "null".
	 */
	public void actionPerformed(ActionEvent event) {
		owner.log.info(getValue(Action.SHORT_DESCRIPTION) + "");
	}
}
