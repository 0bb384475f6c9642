package com.melsaro.cac.evidence.view;

import com.melsaro.cac.evidence.Item;

/**
 * Shows one item's detailed text in a read-only, scrollable text area.
 */
public class ItemDetailsView extends javax.swing.JPanel
{
	
  /** Creates new form ItemDetailsView */
  public ItemDetailsView()
	{
		this(null);
  }
	
  /** Creates new form ItemDetailsView */
  public ItemDetailsView(final Item newItem)
	{
    // Must run before setItem, because populate writes into jTextArea.
    initComponents();
		
		setItem(newItem);
  }
	
  /**
   * This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents()
  {//GEN-BEGIN:initComponents
    jScrollPane = new javax.swing.JScrollPane();
    jTextArea = new javax.swing.JTextArea();

    setLayout(new java.awt.BorderLayout());

    jTextArea.setEditable(false);
    jScrollPane.setViewportView(jTextArea);

    add(jScrollPane, java.awt.BorderLayout.CENTER);

  }//GEN-END:initComponents
  
	
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JScrollPane jScrollPane;
  private javax.swing.JTextArea jTextArea;
  // End of variables declaration//GEN-END:variables
	
	// The currently selected item
	Item item;
	
	/** Getter for property item.
	 * @return Value of property item.
	 */
	public Item getItem()
	{
		return item;
	}
	
	/** Setter for property item.
	 * @param newItem New value of property item.
	 */
	public void setItem(final Item newItem)
	{
		item = newItem;
		// Refreshes the text at once, so setting an item also updates the view.
		populate();
	}
	
	public void populate()
	{
		if (item != null)
		{
			jTextArea.setText(item.toStringDetailed());
		}
		else
		{
			// A null item, as from the no-argument constructor, shows the literal text "null".
			jTextArea.setText("null");
		}
	}
}
