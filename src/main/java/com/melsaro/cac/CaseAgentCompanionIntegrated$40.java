package com.melsaro.cac;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks on the notes list to the frame's handler.
 */
class CaseAgentCompanionIntegrated$40 extends MouseAdapter {

    private final CaseAgentCompanionIntegrated outer;

   CaseAgentCompanionIntegrated$40(CaseAgentCompanionIntegrated cacintegrated) {
		outer = cacintegrated;
	}

	public void mouseClicked(MouseEvent mouseevent) {
		outer.jListNotesMouseClicked(mouseevent);
	}
}
