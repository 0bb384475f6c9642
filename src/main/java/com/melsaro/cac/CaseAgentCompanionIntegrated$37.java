/*
 * Focus listener that passes each focus-lost event to the owner's jTextFieldExaminerFocusLost
 * method for handling.
 */
package com.melsaro.cac;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CaseAgentCompanionIntegrated$37 extends FocusAdapter {

    private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$37(CaseAgentCompanionIntegrated owner) {
		this.owner = owner;
	}

	public void focusLost(FocusEvent event) {
		owner.jTextFieldExaminerFocusLost(event);
	}
}
