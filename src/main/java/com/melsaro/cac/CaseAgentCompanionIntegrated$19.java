package com.melsaro.cac;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Shows the report customise dialog with the current case report's customise component in its
 * centre.
 */
class CaseAgentCompanionIntegrated$19 extends AbstractAction {

    private final CaseAgentCompanionIntegrated outer;
   /**
    * Remembers the component added last time so the next firing can remove it before adding a new
    * one.
    */
   JComponent prevComponent;

   CaseAgentCompanionIntegrated$19(CaseAgentCompanionIntegrated cacintegrated, String s, Icon icon) {
		super(s, icon);
            outer = cacintegrated;
		prevComponent = null;
	}

	public void actionPerformed(ActionEvent actionevent) {
		outer.log.info(getValue("ShortDescription") + "");
		// Without this removal each firing would stack another component into the content pane.
		if (prevComponent != null) {
			outer.jDialogReportCustomize
					.getContentPane()
					.remove(prevComponent);
		}

		JComponent jComponent;
		jComponent = outer.currentCaseFile.getReport()
				.getJComponentCustomize();

		outer.jDialogReportCustomize.getContentPane().add(jComponent,
				BorderLayout.CENTER);
		prevComponent = jComponent;

		outer.jDialogReportCustomize.pack();
		outer.jDialogReportCustomize.setVisible(true);
	}
}
