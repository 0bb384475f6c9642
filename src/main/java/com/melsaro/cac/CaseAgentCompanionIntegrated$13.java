package com.melsaro.cac;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Toggles the preview pane; the new state is the inverse of the frame's current previewEnabled
 * flag.
 */
class CaseAgentCompanionIntegrated$13 extends AbstractAction {

    private final CaseAgentCompanionIntegrated outer;

   CaseAgentCompanionIntegrated$13(CaseAgentCompanionIntegrated cacintegrated, String s, Icon icon) {
		super(s, icon);
		outer = cacintegrated;
	}

	public void actionPerformed(ActionEvent actionevent) {
		outer.log.info(getValue("ShortDescription") + "");
		// Reads the flag before the setter runs, so each firing flips the state exactly once.
		outer.setPreviewEnabled(!outer.previewEnabled);
	}
}
