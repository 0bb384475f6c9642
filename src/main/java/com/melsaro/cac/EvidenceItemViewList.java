/*
 * Shows evidence items as a wrapping grid of thumbnail cells in a JList bound to the shared model,
 * with single selection and EvidenceItemViewListListCellRenderer drawing each cell. A prototype
 * item fixes every cell's size, and the base class's selection operations forward to the list.
 */
package com.melsaro.cac;

import com.melsaro.cac.evidence.Item;

import java.io.File;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class EvidenceItemViewList extends EvidenceItemView {

	private JList jListEvidenceItemViewList;
	private JScrollPane jScrollPaneEvidenceItemViewList;
	
	public EvidenceItemViewList() {
		initComponents();		
        // The name has 21 characters, so the renderer cuts it to 17 plus "...", giving 20, the
        // widest label a real item can produce; the list then measures every cell from this one
        // item.
        Item prototypeItem = new Item(null, null, 0, new File(""), "XXXXXXXXXXXXXXXXX.XXX", "", 
        		null, null, new byte[1], null, 0, 
        		null, null, null, 0L, 0L, new String[]{""}, 0, false, false, false);
        jListEvidenceItemViewList.setPrototypeCellValue(prototypeItem);
	}					

	private void initComponents() {

		jScrollPaneEvidenceItemViewList = new JScrollPane();
		jListEvidenceItemViewList = new JList();

		// The renderer casts the list model to ThumbnailImageCache.Consumer, so any model bound
		// here or in retrieveCurrentModel must implement it.
		jListEvidenceItemViewList.setModel(evidenceItemViewModel);
		jListEvidenceItemViewList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jListEvidenceItemViewList.setCellRenderer(new EvidenceItemViewListListCellRenderer());
		// With a visible row count of -1, horizontal wrapping fits as many cells per row as the
		// width allows and adds rows as needed.
		jListEvidenceItemViewList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		jListEvidenceItemViewList.setVisibleRowCount(-1);

		jScrollPaneEvidenceItemViewList.setViewportView(jListEvidenceItemViewList);

		add(jScrollPaneEvidenceItemViewList, java.awt.BorderLayout.CENTER);

	}					

	// ------------------------------- JLIST METHODS -------------------------------
	
	public JList getJList() {
		return jListEvidenceItemViewList;
	}

	// ------------------------------- METHODS IMPLEMENTED IN SUPERCLASS

	public ListSelectionModel getSelectionModel() {
		return jListEvidenceItemViewList.getSelectionModel();
	}

	public int getSelectedIndex() {
		return jListEvidenceItemViewList.getSelectedIndex();
	}

	public void clearSelection() {
		jListEvidenceItemViewList.clearSelection();
	}

	public void setSelectionInterval(int index0, int index1) {
		// In single selection mode only index1 ends up selected.
		jListEvidenceItemViewList.setSelectionInterval(index0, index1);
	}

	public void retrieveCurrentModel() {
		jListEvidenceItemViewList.setModel(evidenceItemViewModel);
	}

}
