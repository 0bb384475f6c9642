/*
 * Shows evidence items as table rows: a JTable inside a scroll pane, bound to the shared model,
 * with single-row selection and Date cells formatted as short date and time. The selection
 * operations of the base class forward to the table's rows.
 */
package com.melsaro.cac;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;

public class EvidenceItemViewDetails extends EvidenceItemView {

	private JScrollPane jScrollPaneEvidenceItemViewDetails;
	private JTable jTableEvidenceItemViewDetails;
	
	public EvidenceItemViewDetails() {
		// This is this class's private setup; the base class has already set the BorderLayout, so
		// the scroll pane lands in its centre.
		initComponents();
		
		jTableEvidenceItemViewDetails.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		// Set the properties for the file date columns
		jTableEvidenceItemViewDetails.setDefaultRenderer(Date.class,
				new DefaultTableCellRenderer() {
			DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

			public void setValue(Object value) {
				// A null date shows as an empty cell rather than failing in format.
				setText((value == null) ? "" : formatter.format(value));
			}
		});

	}					

	private void initComponents() {

		jScrollPaneEvidenceItemViewDetails = new JScrollPane();
		jTableEvidenceItemViewDetails = new JTable();

		jTableEvidenceItemViewDetails.setModel(evidenceItemViewModel);
		// Columns keep their widths, and the scroll pane offers a horizontal scrollbar when they
		// exceed the view.
		jTableEvidenceItemViewDetails.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jTableEvidenceItemViewDetails.setShowHorizontalLines(false);
		jTableEvidenceItemViewDetails.setShowVerticalLines(false);
		jScrollPaneEvidenceItemViewDetails.setViewportView(jTableEvidenceItemViewDetails);

		add(jScrollPaneEvidenceItemViewDetails, java.awt.BorderLayout.CENTER);

	}					

	// ------------------------------- JTABLE METHODS -------------------------------
	
	public JTable getJTable() {
		return jTableEvidenceItemViewDetails;
	}

	// ------------------------------- METHODS IMPLEMENTED IN SUPERCLASS

	public ListSelectionModel getSelectionModel() {
		return jTableEvidenceItemViewDetails.getSelectionModel();
	}

	public int getSelectedIndex() {
		// Returns -1 when no row is selected, which getSelectedItem treats as no selection.
		return jTableEvidenceItemViewDetails.getSelectedRow();
	}

	public void clearSelection() {
		jTableEvidenceItemViewDetails.clearSelection();
	}

	public void setSelectionInterval(int index0, int index1) {
		// JTable throws IllegalArgumentException when either index is outside the table's rows.
		jTableEvidenceItemViewDetails.setRowSelectionInterval(index0, index1);
	}
	
	public void retrieveCurrentModel() {
		// With JTable's default column auto-creation, a new model rebuilds the columns, so custom
		// column widths are lost.
		jTableEvidenceItemViewDetails.setModel(evidenceItemViewModel);
	}
	
}
