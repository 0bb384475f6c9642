package com.melsaro.cac;

import com.melsaro.cac.evidence.Item;

import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * Shows the evidence items of one model twice: as a list of thumbnails and as a table of details.
 */
public class EvidenceItemViewPanel extends JPanel {

	private final EvidenceItemViewModel evidenceItemViewModel = new EvidenceItemViewModel();
	private final EvidenceItemViewList evidenceItemViewList = new EvidenceItemViewList();
	private final EvidenceItemViewDetails evidenceItemViewDetails = new EvidenceItemViewDetails();

	public EvidenceItemViewPanel() {
		// Two rows in one column: the thumbnail list sits above the details table, each taking
		// half the height.
		setLayout(new GridLayout(2, 1));
		// Both views share one model, so an item passed to add shows in the list and in the table
		// together.
		evidenceItemViewList.setModel(evidenceItemViewModel);
		evidenceItemViewDetails.setModel(evidenceItemViewModel);
		add(evidenceItemViewList);
		add(evidenceItemViewDetails);
	}

	public void add(Item item) {
		evidenceItemViewModel.add(item);
	}

	public EvidenceItemViewModel getModel() {
		return evidenceItemViewModel;
	}
}
