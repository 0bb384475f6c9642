package com.melsaro.cac;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Menu or toolbar action whose only effect is to log its short description to the frame's log.
 */
class CaseAgentCompanionIntegrated$10 extends AbstractAction {

    private final CaseAgentCompanionIntegrated outer;

   CaseAgentCompanionIntegrated$10(CaseAgentCompanionIntegrated cacintegrated, String s, Icon icon) {
		super(s, icon);
		outer = cacintegrated;
	}

	/**
	 * The short description comes from the action's own property table; concatenating "" turns a
	 * missing value into "null".
	 */
	public void actionPerformed(ActionEvent actionevent) {
		outer.log.info(getValue("ShortDescription") + "");
	}
}
