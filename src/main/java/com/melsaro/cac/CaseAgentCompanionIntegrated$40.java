/*
 * Mouse listener that forwards each click to the owner's jListNotesMouseClicked method, which
 * holds the real handling.
 */
package com.melsaro.cac;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CaseAgentCompanionIntegrated$40 extends MouseAdapter {

    private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$40(CaseAgentCompanionIntegrated owner) {
		this.owner = owner;
	}

	public void mouseClicked(MouseEvent event) {
		owner.jListNotesMouseClicked(event);
	}
}
