package com.welvivan.entity.view;

import com.welvivan.entity.Company;

import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Data entry panel for a company: its name and address. The fields show the company, and save
 * copies them back into it.
 */
public class CompanyView extends JPanel
{
	/**
	 * Starts with a new company, so save works before setCompany is ever called.
	 */
	private Company company = new Company();
	private final JTextField jTextFieldName = new JTextField(25);
	private final AddressFields addressFields;

	public CompanyView()
	{
		setLayout(new GridBagLayout());
		AddressFields.addRow(this, 0, "Company Name", jTextFieldName);
		// The address rows start at 1, below the name row at 0.
		addressFields = new AddressFields(this, 1);
	}

	public Company getCompany(){ return company; }

	public void setCompany( Company company )
	{
		// Replaces the company being edited, and the fields are overwritten below, so unsaved
		// typing for the previous company is lost.
		this.company = company;
		jTextFieldName.setText(company.getName());
		addressFields.show(company.getAddress());
	}

	/**
	 * Copies the fields into the company last given to setCompany, or into the initial one.
	 */
	public void save()
	{
		company.setName(jTextFieldName.getText());
		addressFields.save(company.getAddress());
	}
}
