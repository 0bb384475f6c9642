/*
 * Shows twelve tutorial page images one at a time, with Previous, Next and Close buttons. The
 * constructor loads the pages, builds the components, then calls updateState. updateState swaps
 * the current page into one shared icon and enables each navigation button only when a step that
 * way is possible. The button handlers move the page index within bounds and call updateState
 * again.
 */
package com.melsaro.cac.tutorial;

import java.awt.Image;
import java.awt.Toolkit;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;

public class TutorialDialog extends javax.swing.JDialog
{
  
  /**
   * Creates new form TutorialDialog
   */
  public TutorialDialog()
  {
    // Delegates with no owner frame, non-modal.
    this(null, false);
  }
  
  private void jButtonCloseActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonCloseActionPerformed
  {
    closeDialog(null);
  }//GEN-LAST:event_jButtonCloseActionPerformed

  private void jButtonNextActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonNextActionPerformed
  {
		// Repeats the check behind the Next button's enabled state, so the index never passes the
		// last page.
		if (currentPage < pages.size()-1)
		{
			++currentPage;
		}
		updateState();
  }//GEN-LAST:event_jButtonNextActionPerformed

  private void jButtonPreviousActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButtonPreviousActionPerformed
  {
		if (currentPage > 0)
		{
			--currentPage;
		}
		updateState();
  }//GEN-LAST:event_jButtonPreviousActionPerformed
  
  /** Closes the dialog */
  final void closeDialog(java.awt.event.WindowEvent evt)//GEN-FIRST:event_closeDialog
  {
		setVisible(false);
    dispose();
  }//GEN-LAST:event_closeDialog
  
  /**
   * @param args the command line arguments
   */
  public static void main(String args[])
  {
    // Standalone launch: a throwaway frame is the owner and the dialog is modal.
    TutorialDialog dialog = new TutorialDialog(new javax.swing.JFrame(), true);
    dialog.show();
  }
  
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JButton jButtonClose;
  private javax.swing.JButton jButtonNext;
  private javax.swing.JButton jButtonPrevious;
  private javax.swing.JLabel jLabelPages;
  private javax.swing.JPanel jPanelNavigation;
  private javax.swing.JPanel jPanelPages;
	
  // End of variables declaration//GEN-END:variables
	      
	List pages = new LinkedList();
  /**
   * Index into pages, kept between 0 and pages.size()-1 by the navigation handlers.
   */
  int currentPage = 0;
	/**
	 * One icon instance stays on the label; only its image is replaced for each page.
	 */
	ImageIcon imageIcon = new ImageIcon();

	/** Creates new form TutorialDialog */
  public TutorialDialog(java.awt.Frame parent, boolean modal)
  {
    super(parent, modal);
		
		// number formatter to get 1 displayed as 01, 2 as 02, etc...
		java.text.NumberFormat numberFormat = new java.text.DecimalFormat("00");
		// Page resources are numbered with two digits, so the loop runs 1..12 and formats each
		// number, e.g. 7 becomes 07.png.
		for (int i=1; i<=12; i++)
		{
			pages.add(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/com/melsaro/cac/tutorial/images/" + numberFormat.format(i) + ".png")));
		}
  	
    // Components must exist before the label gets the icon and before updateState touches the
    // label and buttons.
    initComponents();
		
		jLabelPages.setIcon(imageIcon);
		
		updateState();
		
		pack();
  }
  
  private void initComponents()//GEN-BEGIN:initComponents
  {
    jPanelPages = new javax.swing.JPanel();
    jLabelPages = new javax.swing.JLabel();
    jPanelNavigation = new javax.swing.JPanel();
    jButtonPrevious = new javax.swing.JButton();
    jButtonNext = new javax.swing.JButton();
    jButtonClose = new javax.swing.JButton();

    setTitle("Melsaro's Case Agent Companion Tutorial");
    // Closing from the window frame takes the same hide-and-dispose path as the Close button.
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        closeDialog(evt);
      }
    });

    jPanelPages.setLayout(new java.awt.BorderLayout());

    jPanelPages.add(jLabelPages, java.awt.BorderLayout.CENTER);

    getContentPane().add(jPanelPages, java.awt.BorderLayout.CENTER);

    jPanelNavigation.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

    jButtonPrevious.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/navigation/Back16.gif")));
    jButtonPrevious.setText("Previous");
    jButtonPrevious.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButtonPreviousActionPerformed(evt);
      }
    });

    jPanelNavigation.add(jButtonPrevious);

    jButtonNext.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/navigation/Forward16.gif")));
    jButtonNext.setText("Next");
    jButtonNext.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
    jButtonNext.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButtonNextActionPerformed(evt);
      }
    });

    jPanelNavigation.add(jButtonNext);

    jButtonClose.setText("Close");
    jButtonClose.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButtonCloseActionPerformed(evt);
      }
    });

    jPanelNavigation.add(jButtonClose);

    getContentPane().add(jPanelNavigation, java.awt.BorderLayout.SOUTH);

    pack();
  }//GEN-END:initComponents

	public void updateState()
	{
		// The label keeps the same icon object and is not told its image changed, so it is
		// repainted explicitly.
		imageIcon.setImage((Image)pages.get(currentPage));  
		jLabelPages.repaint();
		// On page 0 Previous is disabled; on the last page, index 11 of 12, Next is disabled.
		jButtonPrevious.setEnabled(currentPage > 0);
		jButtonNext.setEnabled(currentPage < pages.size()-1);
	}
  
}
