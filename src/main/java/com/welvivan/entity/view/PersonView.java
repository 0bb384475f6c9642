package com.welvivan.entity.view;

import com.welvivan.entity.Person;

import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Data entry panel for a person: given name, surname and address. The fields show the person, and
 * save copies them back into it.
 */
public class PersonView extends JPanel
{
	/**
	 * Starts with a new person, so save works before setPerson is ever called.
	 */
	private Person person = new Person();
	private final JTextField jTextFieldGivenName = new JTextField(25);
	private final JTextField jTextFieldSurname = new JTextField(25);
	private final AddressFields addressFields;

	public PersonView()
	{
		setLayout(new GridBagLayout());
		AddressFields.addRow(this, 0, "Given Name", jTextFieldGivenName);
		AddressFields.addRow(this, 1, "Surname", jTextFieldSurname);
		// The address rows start at 2, below the given name and surname rows.
		addressFields = new AddressFields(this, 2);
	}

	public Person getPerson(){ return person; }

	public void setPerson( Person person )
	{
		// Replaces the person being edited, and the fields are overwritten below, so unsaved
		// typing for the previous person is lost.
		this.person = person;
		jTextFieldGivenName.setText(person.getGivenName());
		jTextFieldSurname.setText(person.getSurname());
		addressFields.show(person.getAddress());
	}

	/**
	 * Copies the fields into the person last given to setPerson, or into the initial one.
	 */
	public void save()
	{
		person.setGivenName(jTextFieldGivenName.getText());
		person.setSurname(jTextFieldSurname.getText());
		addressFields.save(person.getAddress());
	}
}
