package com.melsaro.cac;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Shows the About dialog, sizing it to its contents before it becomes visible.
 */
class CaseAgentCompanionIntegrated$15 extends AbstractAction {

    private final CaseAgentCompanionIntegrated outer;

   CaseAgentCompanionIntegrated$15(CaseAgentCompanionIntegrated cacintegrated, String s, Icon icon) {
		super(s, icon);
		outer = cacintegrated;
	}

	public void actionPerformed(ActionEvent actionevent) {
		outer.log.info(getValue("ShortDescription") + "");
		// pack() runs first so the dialog appears at its preferred size instead of zero size.
		outer.jDialogAbout.pack();
		outer.jDialogAbout.setVisible(true);
	}
}
