/*
 * Window listener that sends the window-closing event on to the owner's exitForm method, which
 * decides what closing does.
 */
package com.melsaro.cac;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CaseAgentCompanionIntegrated$39 extends WindowAdapter {

    private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$39(CaseAgentCompanionIntegrated owner) {
		this.owner = owner;
	}

	public void windowClosing(WindowEvent event) {
		owner.exitForm(event);
	}
}
