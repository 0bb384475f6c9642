/*
 * Supplies a combo box with an array of look-and-feel descriptors, by default the ones installed
 * in UIManager, and preselects the first entry when the array is not empty. The selection is held
 * apart from the array and is reported to listeners only when it changes.
 */
package com.melsaro.cac;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.UIManager;

public class LookAndFeelComboBoxModel extends AbstractListModel implements ComboBoxModel {
	UIManager.LookAndFeelInfo[] lookAndFeels;
	UIManager.LookAndFeelInfo selectedLookAndFeel;
	
	public LookAndFeelComboBoxModel() {
		this.lookAndFeels = UIManager.getInstalledLookAndFeels();
		if(this.getSize() > 0) {
			this.selectedLookAndFeel = (UIManager.LookAndFeelInfo)this.getElementAt(0);
		}
	}
	
	/**
	 * The array is used as given and must not be null, since getSize reads its length at once.
	 */
	public LookAndFeelComboBoxModel(UIManager.LookAndFeelInfo[] lookAndFeels) {
		this.lookAndFeels = lookAndFeels;
		if(this.getSize() > 0) {
			this.selectedLookAndFeel = (UIManager.LookAndFeelInfo)this.getElementAt(0);
		}
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.ListModel#getElementAt(int)
	 */
	public Object getElementAt(int index) {
		// An index outside the array gives null rather than an exception.
		if(index >= 0 && index < this.lookAndFeels.length) {
			return this.lookAndFeels[index];
		} else {
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.ComboBoxModel#getSelectedItem()
	 */
	public Object getSelectedItem() {
		return this.selectedLookAndFeel;
	}

	/* (non-Javadoc)
	 * @see javax.swing.ListModel#getSize()
	 */
	public int getSize() {
		return this.lookAndFeels.length;
	}

	/* (non-Javadoc)
	 * @see javax.swing.ComboBoxModel#setSelectedItem(java.lang.Object)
	 */
	public void setSelectedItem(Object anItem) {
		// Only a real change fires an event, and the index pair -1, -1 is how JComboBox learns of
		// a new selection. An item that is not a LookAndFeelInfo fails the cast.
		if ((selectedLookAndFeel != null && !selectedLookAndFeel.equals(anItem)) ||
				selectedLookAndFeel == null && anItem != null) {
			selectedLookAndFeel = (UIManager.LookAndFeelInfo)anItem;
			fireContentsChanged(this, -1, -1);
		}
	}
}
