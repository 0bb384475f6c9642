/*
 * Swing action whose only effect, when fired, is to write its short description to the owner's
 * log; concatenating with "" turns a missing description into the text "null".
 */
package com.melsaro.cac;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

class CaseAgentCompanionIntegrated$10 extends AbstractAction {

    private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$10(CaseAgentCompanionIntegrated owner, String name, Icon icon) {
		super(name, icon);
		this.owner = owner;
	}

	/**
	 * The log line is built from the action's own SHORT_DESCRIPTION value, so it only carries text
	 * if the creator set that key.
	 */
	public void actionPerformed(ActionEvent event) {
		owner.log.info(getValue(Action.SHORT_DESCRIPTION) + "");
	}
}
