package com.melsaro.cac;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the main window's closing event to exitForm in the frame.
 */
class CaseAgentCompanionIntegrated$39 extends WindowAdapter {

    private final CaseAgentCompanionIntegrated outer;

   CaseAgentCompanionIntegrated$39(CaseAgentCompanionIntegrated cacintegrated) {
		outer = cacintegrated;
	}

	public void windowClosing(WindowEvent windowevent) {
		outer.exitForm(windowevent);
	}
}
