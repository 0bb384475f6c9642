package com.melsaro.cac;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Action that only logs its short description when fired, with no further behaviour.
 */
class CaseAgentCompanionIntegrated$12 extends AbstractAction {

    private final CaseAgentCompanionIntegrated outer;

   CaseAgentCompanionIntegrated$12(CaseAgentCompanionIntegrated cacintegrated, String s, Icon icon) {
		super(s, icon);
		outer = cacintegrated;
	}

	public void actionPerformed(ActionEvent actionevent) {
		outer.log.info(getValue("ShortDescription") + "");
	}
}
