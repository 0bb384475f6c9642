/*
 * Builds and binds the four address rows of a data entry panel. The constructor places a label and
 * a text field on each of four consecutive rows, show fills the fields from an Address, and save
 * writes the field text back into one. The rows use GridBagConstraints, so they only take effect
 * in a panel laid out by GridBagLayout. A view puts its own rows above through addRow and passes
 * the next free row as firstRow.
 */
package com.welvivan.entity.view;

import com.welvivan.entity.Address;

import java.awt.GridBagConstraints;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The address rows shared by the company and person data entry panels.
 */
class AddressFields
{
	/**
	 * The 25 columns set only the preferred width; the weight given in addRow lets each field grow
	 * with the panel.
	 */
	private final JTextField jTextFieldStreet = new JTextField(25);
	private final JTextField jTextFieldCity = new JTextField(25);
	private final JTextField jTextFieldPostalCode = new JTextField(25);
	private final JTextField jTextFieldCountry = new JTextField(25);

	/** Adds a labelled row for each field to the panel, from the given row down. */
	AddressFields( JPanel panel, int firstRow )
	{
		addRow(panel, firstRow, "Street", jTextFieldStreet);
		addRow(panel, firstRow + 1, "City", jTextFieldCity);
		addRow(panel, firstRow + 2, "Postal Code", jTextFieldPostalCode);
		addRow(panel, firstRow + 3, "Country", jTextFieldCountry);
	}

	/**
	 * Column 0 holds the label, right-aligned against column 1, which holds the field stretched
	 * horizontally. Because weightx is above zero, column 1 takes the panel's spare width.
	 * setLabelFor links the label to its field for accessibility.
	 */
	static void addRow( JPanel panel, int row, String label, JTextField field )
	{
		JLabel jLabel = new JLabel(label);
		jLabel.setLabelFor(field);
		GridBagConstraints labelConstraints = new GridBagConstraints();
		labelConstraints.gridx = 0;
		labelConstraints.gridy = row;
		labelConstraints.anchor = GridBagConstraints.EAST;
		panel.add(jLabel, labelConstraints);
		GridBagConstraints fieldConstraints = new GridBagConstraints();
		fieldConstraints.gridx = 1;
		fieldConstraints.gridy = row;
		fieldConstraints.fill = GridBagConstraints.HORIZONTAL;
		fieldConstraints.weightx = 0.1;
		panel.add(field, fieldConstraints);
	}

	/**
	 * A null address throws on its first getter call, before any field has changed.
	 */
	void show( Address address )
	{
		jTextFieldStreet.setText(address.getStreet());
		jTextFieldCity.setText(address.getCity());
		jTextFieldPostalCode.setText(address.getPostalCode());
		jTextFieldCountry.setText(address.getCountry());
	}

	/**
	 * Text is stored exactly as typed, empty strings included, so clearing a field clears that
	 * part of the address.
	 */
	void save( Address address )
	{
		address.setStreet(jTextFieldStreet.getText());
		address.setCity(jTextFieldCity.getText());
		address.setPostalCode(jTextFieldPostalCode.getText());
		address.setCountry(jTextFieldCountry.getText());
	}
}
