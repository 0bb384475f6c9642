package com.melsaro.cac;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse clicks on the bookmarks list to the frame's handler.
 */
class CaseAgentCompanionIntegrated$41 extends MouseAdapter {

    private final CaseAgentCompanionIntegrated outer;

   CaseAgentCompanionIntegrated$41(CaseAgentCompanionIntegrated cacintegrated) {
		outer = cacintegrated;
	}

	public void mouseClicked(MouseEvent mouseevent) {
		outer.jListBookmarksMouseClicked(mouseevent);
	}
}
