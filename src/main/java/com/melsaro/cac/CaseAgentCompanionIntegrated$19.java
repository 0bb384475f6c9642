/*
 * Swing action that fills the owner's report customization dialog with the customization component
 * of the current case's report and shows it. It remembers the component it added so that the next
 * run can swap it out.
 */
package com.melsaro.cac;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;

class CaseAgentCompanionIntegrated$19 extends AbstractAction {

    private final CaseAgentCompanionIntegrated owner;
   /**
    * Holds the component added on the previous run, or null before the first run; it lets the next
    * call remove exactly that component.
    */
   JComponent prevComponent;

   CaseAgentCompanionIntegrated$19(CaseAgentCompanionIntegrated owner, String name, Icon icon) {
		super(name, icon);
            this.owner = owner;
		prevComponent = null;
	}

	public void actionPerformed(ActionEvent event) {
		owner.log.info(getValue(Action.SHORT_DESCRIPTION) + "");
		// Removing the old component keeps the content pane from holding the previous report's
		// component alongside the new one in the center area.
		if (prevComponent != null) {
			owner.jDialogReportCustomize
					.getContentPane()
					.remove(prevComponent);
		}

		JComponent jComponent = owner.currentCaseFile.getReport()
				.getJComponentCustomize();

		owner.jDialogReportCustomize.getContentPane().add(jComponent,
				BorderLayout.CENTER);
		prevComponent = jComponent;

		// pack sizes the dialog to the component just added before it is made visible.
		owner.jDialogReportCustomize.pack();
		owner.jDialogReportCustomize.setVisible(true);
	}
}
