/*
 * Mouse listener that passes every click on to the owner's jListBookmarksMouseClicked method for
 * handling.
 */
package com.melsaro.cac;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CaseAgentCompanionIntegrated$41 extends MouseAdapter {

    private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$41(CaseAgentCompanionIntegrated owner) {
		this.owner = owner;
	}

	public void mouseClicked(MouseEvent event) {
		owner.jListBookmarksMouseClicked(event);
	}
}
