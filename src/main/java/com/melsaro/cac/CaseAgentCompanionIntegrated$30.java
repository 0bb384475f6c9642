/*
 * Window listener that forwards the preview dialog's closing event to the owner's
 * jDialogPreviewWindowClosing handler, keeping the logic in the owner.
 */
package com.melsaro.cac;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CaseAgentCompanionIntegrated$30 extends WindowAdapter {

    private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$30(CaseAgentCompanionIntegrated owner) {
		this.owner = owner;
	}

	public void windowClosing(WindowEvent event) {
		owner.jDialogPreviewWindowClosing(event);
	}
}
