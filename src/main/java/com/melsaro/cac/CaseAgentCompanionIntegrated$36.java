/*
 * Focus listener that hands every focus-lost event to the owner's jTextFieldAgentFocusLost method,
 * which holds the real handling.
 */
package com.melsaro.cac;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CaseAgentCompanionIntegrated$36 extends FocusAdapter {

    private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$36(CaseAgentCompanionIntegrated owner) {
		this.owner = owner;
	}

	public void focusLost(FocusEvent event) {
		owner.jTextFieldAgentFocusLost(event);
	}
}
