package com.welvivan.swing;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Multi-page wizard: steps are shown one at a time in a card layout, with a numbered label list on
 * the left that highlights the visible step.
 */
public class WizardPanel extends javax.swing.JPanel {

	/** List of panels to use in wizard, pages in order of use */
	List steps = new ArrayList();
	
	/** Map of step labels keyed by steps */
	Map stepLabels = new HashMap();
	
	/** Index of current step */
	int currentStep;

	/**
	 * Default constructor.
	 */
	public WizardPanel() {
		super();
		initComponents();
	}
	
	private JButton jButtonCancel;
	private JPanel jPanelSteps;
	private JPanel jPanelStepLabels;
	private JPanel jPanelNav;
	private JButton jButtonBack;
	private JButton jButtonNext;
	private JButton jButtonFinish;

	private void initComponents() {
		jButtonCancel = new JButton();
		jPanelSteps = new JPanel();
		jPanelStepLabels = new JPanel();
		jPanelNav = new JPanel();
		jButtonBack = new JButton();
		jButtonNext = new JButton();
		jButtonFinish = new JButton();
		// Mnemonics take the first character of the bundle string; an empty value would throw
		// here.
		jButtonCancel.setMnemonic(ResourceBundle.getBundle("com/welvivan/swing/WizardPanel").getString("button.cancel.mnemonic").charAt(0));
		jButtonCancel.setText(ResourceBundle.getBundle("com/welvivan/swing/WizardPanel").getString("button.cancel.text"));
		// Cancel closes the wizard's window as its close box would.
		jButtonCancel.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Window window = SwingUtilities.getWindowAncestor(WizardPanel.this);
					if (window != null)
						window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
				}
			}
		);
		setLayout(new BorderLayout());
		
		jPanelSteps.setLayout(new CardLayout());
		add(jPanelSteps, BorderLayout.CENTER);
		
		add(jPanelStepLabels, BorderLayout.WEST);
		
		jPanelNav.setLayout(new FlowLayout(FlowLayout.RIGHT));
		jButtonBack.setMnemonic(ResourceBundle.getBundle("com/welvivan/swing/WizardPanel").getString("button.back.mnemonic").charAt(0));
		jButtonBack.setText(ResourceBundle.getBundle("com/welvivan/swing/WizardPanel").getString("button.back.text"));
		// The wizard starts on its first step, where there is nothing to go back to.
		jButtonBack.setEnabled(false);
		jButtonBack.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jButtonBackActionPerformed(e);
				}
			}
		);
		jPanelNav.add(jButtonBack);
		jButtonNext.setMnemonic(ResourceBundle.getBundle("com/welvivan/swing/WizardPanel").getString("button.next.mnemonic").charAt(0));
		jButtonNext.setText(ResourceBundle.getBundle("com/welvivan/swing/WizardPanel").getString("button.next.text"));
		jButtonNext.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jButtonNextActionPerformed(e);
				}
			}
		);
		jPanelNav.add(jButtonNext);
		jButtonFinish.setMnemonic(ResourceBundle.getBundle("com/welvivan/swing/WizardPanel").getString("button.finish.mnemonic").charAt(0));
		// Finish gets no listener here; callers attach their own handling.
		jButtonFinish.setText(ResourceBundle.getBundle("com/welvivan/swing/WizardPanel").getString("button.finish.text"));
		
		jPanelNav.add(jButtonFinish);
		jPanelNav.add(jButtonCancel);
		add(jPanelNav, BorderLayout.SOUTH);
	}

	/**
	 * Event handler to move back.
	 */
	private void jButtonBackActionPerformed(ActionEvent e) {
		// Only safe while the Back button is enabled, since stepping below 0 would fail on the
		// list lookup.
		currentStep--;
		((CardLayout) jPanelSteps.getLayout()).show(jPanelSteps, ((JComponent) steps.get(currentStep)).getName());
		
		// Back is disabled once the first step is reached; Next is always re-enabled since a later
		// step now exists.
		if (currentStep <= 0)
			jButtonBack.setEnabled(false);
		jButtonNext.setEnabled(true);
	}
	
	/**
	 * Event handler to move next.
	 */
	private void jButtonNextActionPerformed(ActionEvent e) {
		currentStep++;
		((CardLayout) jPanelSteps.getLayout()).show(jPanelSteps, ((JComponent) steps.get(currentStep)).getName());
		
		// Next is disabled on the last step; adding a step enables it again.
		if (currentStep >= steps.size()-1)
			jButtonNext.setEnabled(false);
		jButtonBack.setEnabled(true);
	}

	/**
	 * Each step's name is its card key and label text, so steps need distinct, non-null names set
	 * before they are added.
	 */
	public void add(final JComponent step) {
		// save step in list
		steps.add(step);
		
		// add step listener to step to highlight current step
		step.addAncestorListener(
			new AncestorListener() {
				// The label is found through the map on each event, so a step fires these events
				// only while its label is still registered.
				public	void ancestorAdded(AncestorEvent e) {
					((JLabel) stepLabels.get(step)).setBackground(Color.DARK_GRAY);
				}
				public void ancestorRemoved(AncestorEvent e) {
					((JLabel) stepLabels.get(step)).setBackground(jPanelStepLabels.getBackground());
				}
				public void ancestorMoved(AncestorEvent e) {}
			}
		);

		// create steps using CardLayout
		jPanelSteps.add(step, step.getName());

		// add label for step
		JLabel stepLabel = new JLabel(steps.size() + ". " + step.getName());
		// Opaque, so the background that marks the current step shows.
		stepLabel.setOpaque(true);
		stepLabels.put(step, stepLabel);
		jPanelStepLabels.add(stepLabel);
		// Next is enabled only while a later step exists.
		jButtonNext.setEnabled(currentStep < steps.size()-1);
	}
	
	public void removeLastStep() {
		// Fails on an empty wizard. The step leaves the card layout while its label is still
		// registered, since its ancestor listener reads the label.
		JComponent lastStep = (JComponent) steps.remove(steps.size()-1);
		jPanelSteps.remove(lastStep);
		JLabel lastStepLabel = (JLabel) stepLabels.get(lastStep);
		jPanelStepLabels.remove(lastStepLabel);
		stepLabels.remove(lastStep);
		// When the current step was removed, the step before it becomes current.
		if (currentStep >= steps.size() && currentStep > 0) {
			currentStep = steps.size()-1;
			((CardLayout) jPanelSteps.getLayout()).show(jPanelSteps, ((JComponent) steps.get(currentStep)).getName());
		}
		jButtonBack.setEnabled(currentStep > 0);
		jButtonNext.setEnabled(currentStep < steps.size()-1);
	}
}
