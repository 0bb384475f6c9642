package com.melsaro.cac;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

/**
 * Renders each value by its look-and-feel name, so every value must be a non-null LookAndFeelInfo.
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
			this.setText(((UIManager.LookAndFeelInfo)value).getName());
			return this;
	}
}
