/*
 * Renders a table cell as a label: dates are formatted as short date and time, null becomes empty
 * text, and columns 2 and 3 are aligned to the trailing edge. Selection colours are used only in
 * column 0, and only while the row is selected and the table holds focus.
 */
package com.melsaro.cac;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

class EvidenceItemViewDetailsTableCellRenderer extends JLabel implements TableCellRenderer {

	/**
	 * JTable passes view column indexes, so these refer to displayed positions if columns are
	 * reordered.
	 */
	private static int COLUMN_FILENAME = 0;
	private static int COLUMN_FILESIZE = 2;
	private static int COLUMN_FILEATTR = 3;

	DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
	
	public EvidenceItemViewDetailsTableCellRenderer() {
		// Opaque, so the selection background is painted.
		setOpaque(true);
	}

	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column
	) {
		setText(value == null ? "" : value.toString());
		if (column == COLUMN_FILESIZE || column == COLUMN_FILEATTR)
			setHorizontalAlignment(SwingConstants.TRAILING);
		else
			setHorizontalAlignment(SwingConstants.LEADING);
		// For example, a selected row in column 0 of a table that has lost focus is drawn with the
		// table's normal colours.
		if (column == COLUMN_FILENAME && table.isRowSelected(row) && table.isFocusOwner()) {
			super.setForeground(table.getSelectionForeground());
			super.setBackground(table.getSelectionBackground());
		}
		else {
			super.setForeground(table.getForeground());
			super.setBackground(table.getBackground());
		}
		setFont(table.getFont());
		setValue(value);
		return this;
	}

	private void setValue(Object value) {
		if (value == null)
			value = "";
		if (value instanceof Date)
			value = df.format((Date)value);
		setText(value.toString());
	}
	
}
