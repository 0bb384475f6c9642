package com.welvivan.swing;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows a WizardPanel of three named steps in a frame. Back and Next walk the steps.
 */
public class WizardPanelExample {

	public static void main(String[] args) {
		WizardPanel wizardPanel = new WizardPanel();
		String[] names = {"Welcome", "Details", "Done"};
		for (int i = 0; i < names.length; i++) {
			JPanel step = new JPanel();
			// Each step panel carries its name through setName as well as in its label.
			step.setName(names[i]);
			// Steps are numbered from 1 in the label, e.g. "Step 2: Details".
			step.add(new JLabel("Step " + (i + 1) + ": " + names[i]));
			wizardPanel.add(step);
		}

		JFrame frame = new JFrame("Wizard");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(wizardPanel);
		frame.setSize(480, 240);
		frame.setVisible(true);
	}
}
