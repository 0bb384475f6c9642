package com.melsaro.cac;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Action that only logs its short description; it performs no other work.
 */
class CaseAgentCompanionIntegrated$11 extends AbstractAction {

    private final CaseAgentCompanionIntegrated outer;

   CaseAgentCompanionIntegrated$11(CaseAgentCompanionIntegrated cacintegrated, String s, Icon icon) {
		super(s, icon);
		outer = cacintegrated;
	}

	public void actionPerformed(ActionEvent actionevent) {
		outer.log.info(getValue("ShortDescription") + "");
	}
}
