package com.melsaro.cac;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Toggles whether the preview is docked, inverting the frame's current previewDocked flag on every
 * firing.
 */
class CaseAgentCompanionIntegrated$14 extends AbstractAction {

    private final CaseAgentCompanionIntegrated outer;

   CaseAgentCompanionIntegrated$14(CaseAgentCompanionIntegrated cacintegrated, String s, Icon icon) {
		super(s, icon);
		outer = cacintegrated;
	}

	public void actionPerformed(ActionEvent actionevent) {
		outer.log.info(getValue("ShortDescription") + "");
		outer.setPreviewDocked(!outer.previewDocked);
	}
}
