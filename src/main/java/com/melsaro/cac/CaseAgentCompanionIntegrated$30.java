package com.melsaro.cac;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the preview dialog's window-closing event to the frame's handler.
 */
class CaseAgentCompanionIntegrated$30 extends WindowAdapter {

    private final CaseAgentCompanionIntegrated outer;

   CaseAgentCompanionIntegrated$30(CaseAgentCompanionIntegrated cacintegrated) {
		outer = cacintegrated;
	}

	public void windowClosing(WindowEvent windowevent) {
		outer.jDialogPreviewWindowClosing(windowevent);
	}
}
