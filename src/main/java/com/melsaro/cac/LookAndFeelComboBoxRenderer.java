package com.melsaro.cac;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

/**
 * Renders each value by its look-and-feel name; a null value shows no text. Selected rows take the
 * list's selection colours.
 */
class LookAndFeelComboBoxRenderer extends JLabel implements ListCellRenderer {
	public LookAndFeelComboBoxRenderer() {
		// Opaque so that the list's background shows behind the label.
		setOpaque(true);
	}
	
	public Component getListCellRendererComponent(
		JList list,
		Object value,
		int index,
		boolean isSelected,
		boolean cellHasFocus) {
			this.setText(value == null ? "" : ((UIManager.LookAndFeelInfo)value).getName());
			this.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
			this.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
			return this;
	}
}
