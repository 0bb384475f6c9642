/*
 * Serves as a base panel in a BorderLayout for views of evidence items, holding the
 * EvidenceItemViewModel that subclasses bind to their own component. Subclasses supply selection
 * access and must rebind the model in retrieveCurrentModel; getSelectedItem turns their selected
 * index into an Item through the model.
 */
package com.melsaro.cac;

import com.melsaro.cac.evidence.Item;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

public abstract class EvidenceItemView extends JPanel {

	public EvidenceItemView() {

		initComponents();

	}

	/**
	 * Field initializers run before this constructor body and before subclass constructors, so
	 * subclasses can bind this model in their own setup.
	 */
	EvidenceItemViewModel evidenceItemViewModel = new EvidenceItemViewModel();
	
	private void initComponents() {

		setLayout(new BorderLayout());

	}					

	// ------------------------------- MODEL -------------------------------
	
	public EvidenceItemViewModel getModel() {
		return evidenceItemViewModel;
	}

	public void setModel(EvidenceItemViewModel evidenceItemViewModel) {
		this.evidenceItemViewModel = evidenceItemViewModel;
		// Without this call the subclass's component would keep showing the previous model.
		retrieveCurrentModel();
	}

	// ------------------------------- SELECTION METHODS -------------------------------

	public Item getSelectedItem() {
		// A negative index means nothing is selected, giving null.
		if (getSelectedIndex() > -1)
			return evidenceItemViewModel.getItemAt(getSelectedIndex());
		else
			return null;
	}
	
	// ------------------------------- METHODS IMPLEMENTED IN SUBCLASSES

	public abstract ListSelectionModel getSelectionModel();
	public abstract int getSelectedIndex();
	public abstract void clearSelection();
	public abstract void setSelectionInterval(int index0, int index1);
	public abstract void retrieveCurrentModel();
}
