package com.welvivan.product.view;

import com.welvivan.entity.Company;
import com.welvivan.entity.Person;
import com.welvivan.entity.view.CompanyView;
import com.welvivan.entity.view.PersonView;
import com.welvivan.product.License;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * Panel for viewing and editing a License and its registrant, which may be a company or a person.
 */
public class LicenseView extends JPanel {
	// license maintained by this view
	License license;
	// registrant company data used by this view
	Company company;
	// registrant person data used by this view
	Person person;
	// keeps the radio buttons of the license registrant
	private ButtonGroup buttonGroupEntityType;
	// company data entry panel
	private CompanyView companyView;
	// is this a site license or is the seat quantity specified
	private JCheckBox jCheckBoxSiteLicense;
	// refers to the date the license was issued
	private JLabel jLabelDateIssued;
	// refers to the product identification code of the license
	private JLabel jLabelProductID;
	// refers to the # of seats to which this license allows access
	private JLabel jLabelSeatQuantity;
	// card panel switching between the company and person views
	private JPanel jPanelPersonCompany;
	// panel to hold entity registration data
	private JPanel jPanelRegisteredEntity;
	// company registration of this license
	private JRadioButton jRadioButtonCompany;
	// person registration of this license
	private JRadioButton jRadioButtonPerson;
	// reference to the date the license was issued
	private JTextField jTextFieldDateIssued;
	// reference to the product ID of the license
	private JTextField jTextFieldProductID;
	// reference to the seat availability
	private JTextField jTextFieldSeatQuantity;
	// person data entry panel
	private PersonView personView;
	/**
	 * Creates a new LicenseView instance.
	 */
	public LicenseView() 
	{
		// initializes the components
		initComponents();
	}
	/*
	 * Creates the components and lays them out.
	 */
	private void initComponents() 
	{
		buttonGroupEntityType = new ButtonGroup();
		jLabelProductID = new JLabel();
		jTextFieldProductID = new JTextField();
		jLabelSeatQuantity = new JLabel();
		jTextFieldSeatQuantity = new JTextField();
		jCheckBoxSiteLicense = new JCheckBox();
		jLabelDateIssued = new JLabel();
		jTextFieldDateIssued = new JTextField();
		jPanelRegisteredEntity = new JPanel();
		jRadioButtonCompany = new JRadioButton();
		jRadioButtonPerson = new JRadioButton();
		jPanelPersonCompany = new JPanel();
		companyView = new CompanyView();
		personView = new PersonView();
		jLabelRegistrant = new JLabel();
		//======== this ========
		setLayout(new GridBagLayout());
		//---- jLabelProductID ----
		jLabelProductID.setLabelFor(jTextFieldProductID);
		jLabelProductID.setText("ProductID");
		// Anchor 13 is GridBagConstraints.EAST, so the label sits right-aligned against its field;
		// 17 (WEST) and 12 (NORTHEAST) are used the same way below.
		GridBagConstraints gridBagConstraint39 = new GridBagConstraints();
		gridBagConstraint39.anchor = 13;
		add(jLabelProductID, gridBagConstraint39);
		//---- jTextFieldProductID ----
		jTextFieldProductID.setEditable(false);
		// No gridx or gridy is set, so RELATIVE places this field just after the label in row 0;
		// the width of 2 spans the site-license column too.
		GridBagConstraints gridBagConstraintprodID1 = new GridBagConstraints();
		gridBagConstraintprodID1.gridwidth = 2;
		// Fill 2 is HORIZONTAL, and the small weightx lets this column take the extra width when
		// the panel is resized.
		gridBagConstraintprodID1.fill = 2;
		gridBagConstraintprodID1.anchor = 17;
		gridBagConstraintprodID1.weightx = 0.1;
		add(jTextFieldProductID, gridBagConstraintprodID1);
		//---- jLabelSeatQuantity ----
		jLabelSeatQuantity.setLabelFor(jTextFieldSeatQuantity);
		jLabelSeatQuantity.setText("# Seats");
		GridBagConstraints gridBagConstraintSeat1 = new GridBagConstraints();
		gridBagConstraintSeat1.gridx = 0;
		gridBagConstraintSeat1.gridy = 1;
		gridBagConstraintSeat1.anchor = 13;
		add(jLabelSeatQuantity, gridBagConstraintSeat1);
		GridBagConstraints gridBagConstraintSeat2 = new GridBagConstraints();
		gridBagConstraintSeat2.gridx = 1;
		gridBagConstraintSeat2.gridy = 1;
		gridBagConstraintSeat2.fill = 2;
		gridBagConstraintSeat2.anchor = 17;
		gridBagConstraintSeat2.weightx = 0.1;
		add(jTextFieldSeatQuantity, gridBagConstraintSeat2);
		//---- jCheckBoxSiteLicense ----
		jCheckBoxSiteLicense.setText("Site License");
		// Toggling the check box disables the seat field, because save() ignores the seat quantity
		// for a site license.
		jCheckBoxSiteLicense.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCheckBoxSiteLicenseActionPerformed(e);
			}
		});
		GridBagConstraints gridBagConstraint2 = new GridBagConstraints();
		gridBagConstraint2.gridx = 2;
		gridBagConstraint2.gridy = 1;
		gridBagConstraint2.anchor = 17;
		add(jCheckBoxSiteLicense, gridBagConstraint2);
		//---- jLabelDateIssued ----
		jLabelDateIssued.setLabelFor(jTextFieldDateIssued);
		jLabelDateIssued.setText("Date Issued");
		// Row 2 is left for the registrant panel, so the date row goes in row 3.
		GridBagConstraints gridBagConstraint13 = new GridBagConstraints();
		gridBagConstraint13.gridx = 0;
		gridBagConstraint13.gridy = 3;
		gridBagConstraint13.anchor = 13;
		add(jLabelDateIssued, gridBagConstraint13);
		//---- jTextFieldDateIssued ----
		jTextFieldDateIssued.setEditable(false);
		GridBagConstraints gridBagConstraint14 = new GridBagConstraints();
		gridBagConstraint14.gridx = 1;
		gridBagConstraint14.gridy = 3;
		gridBagConstraint14.gridwidth = 2;
		gridBagConstraint14.fill = 2;
		gridBagConstraint14.anchor = 17;
		add(jTextFieldDateIssued, gridBagConstraint14);
		//======== jPanelRegisteredEntity ========
		jPanelRegisteredEntity.setLayout(new GridBagLayout());
		jPanelRegisteredEntity.setBorder(new EtchedBorder());
		//---- jRadioButtonCompany ----
		jRadioButtonCompany.setText("Company");
		buttonGroupEntityType.add(jRadioButtonCompany);
		// An ItemListener fires for both deselection and selection, so each handler acts only on
		// SELECTED; otherwise both cards would be shown in turn.
		jRadioButtonCompany.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jRadioButtonCompanyItemStateChanged(e);
			}
		});
		GridBagConstraints gridBagConstraint3 = new GridBagConstraints();
		gridBagConstraint3.gridx = 0;
		gridBagConstraint3.gridy = 0;
		gridBagConstraint3.anchor = 17;
		jPanelRegisteredEntity.add(jRadioButtonCompany, gridBagConstraint3);
		//---- jRadioButtonPerson ----
		jRadioButtonPerson.setText("Person");
		buttonGroupEntityType.add(jRadioButtonPerson);
		jRadioButtonPerson.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jRadioButtonPersonItemStateChanged(e);
			}
		});
		GridBagConstraints gridBagConstraint5 = new GridBagConstraints();
		gridBagConstraint5.gridx = 1;
		gridBagConstraint5.gridy = 0;
		gridBagConstraint5.anchor = 17;
		jPanelRegisteredEntity.add(jRadioButtonPerson, gridBagConstraint5);
		//======== jPanelPersonCompany ========
		jPanelPersonCompany.setLayout(new CardLayout());
		// These card names must match the strings passed to CardLayout.show in the radio handlers.
		jPanelPersonCompany.add(companyView, "company");
		jPanelPersonCompany.add(personView, "person");
		GridBagConstraints gridBagConstraint6 = new GridBagConstraints();
		gridBagConstraint6.gridx = 0;
		gridBagConstraint6.gridy = 1;
		gridBagConstraint6.gridwidth = 3;
		gridBagConstraint6.fill = 2;
		gridBagConstraint6.weightx = 0.1;
		jPanelRegisteredEntity.add(jPanelPersonCompany, gridBagConstraint6);
		GridBagConstraints gridBagConstraint4 = new GridBagConstraints();
		gridBagConstraint4.gridx = 1;
		gridBagConstraint4.gridy = 2;
		gridBagConstraint4.gridwidth = 2;
		gridBagConstraint4.fill = 2;
		add(jPanelRegisteredEntity, gridBagConstraint4);
		//---- jLabelRegistrant ----
		jLabelRegistrant.setText("Registrant");
		// Anchor 12 (NORTHEAST) keeps this label level with the top of the taller registrant
		// panel.
		GridBagConstraints gridBagConstraint21 = new GridBagConstraints();
		gridBagConstraint21.gridx = 0;
		gridBagConstraint21.gridy = 2;
		gridBagConstraint21.anchor = 12;
		add(jLabelRegistrant, gridBagConstraint21);
	}
	/*
	 * Activate the company data entry portion of this view.
	 */
	private void jRadioButtonCompanyItemStateChanged(ItemEvent e) 
	{
		// ItemEvent fires on deselection as well, so only the newly selected button switches the
		// card.
		if (e.getStateChange() == ItemEvent.SELECTED) 
		{
			// The cast holds because initComponents gives this panel a CardLayout.
			CardLayout cardLayout = (CardLayout) jPanelPersonCompany.getLayout();
			cardLayout.show(jPanelPersonCompany, "company");
		}
	}
	/*
	 * Activate the person data entry portion of this view.
	 */
	private void jRadioButtonPersonItemStateChanged(ItemEvent e) 
	{

		// Show the person card upon selection
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Same card switch as the company handler, keyed to the "person" card name.
			CardLayout cardLayout = (CardLayout) jPanelPersonCompany.getLayout();
			cardLayout.show(jPanelPersonCompany, "person");
		}

	}
	/*
	 * Perform this task when the user selects the site licence check box.
	 */
	private void jCheckBoxSiteLicenseActionPerformed(ActionEvent e) 
	{
		// Get the checked condition and change the # of seats text field enabled and disabled condition.
		jTextFieldSeatQuantity.setEnabled(!jCheckBoxSiteLicense.isSelected());
		// Set the label to reflect the responsibility of the text field.
		jLabelSeatQuantity.setEnabled(!jCheckBoxSiteLicense.isSelected());
	}
	/**
	 * Obtains the current License instance being worked with by this View.
	 * @return License the current license instance being worked with by this View.
	 */
	public License getLicense() 
	{
		// Obtain the current license data
		return license;
	}
	/**
	 * Sets the given License instance to be the License of this View.
	 * @param license the License instance to be assigned to be the current License being worked with by this View.
	 */
	public void setLicense(License license) 
	{
		// Store the given license instance.
		this.license = license;
		// Establish which type of entity this license was issued to or for.
		if (license.getRegisteredEntity() == null) 
		{
			// No registrant yet, so provide an empty company.
			company = new Company();
		} 
		else if (license.getRegisteredEntity() instanceof Company) 
		{
			// It was a company so retrieve the company data.
			company = (Company) license.getRegisteredEntity();
		} 
		else if (license.getRegisteredEntity() instanceof Person) 
		{
			// It was a person, so retrieve the person data.
			person = (Person) license.getRegisteredEntity();
			// A person registrant is wrapped in a fresh Company as its main contact, so the person
			// survives the reassignment of person from company.getMainContact() below.
			company = new Company();
			// Without this line, the later person = company.getMainContact() would replace the
			// registrant person with the new company's contact.
			company.setMainContact(person);
		} 
		else 
		{
			// This entity is unknown, so post an error message.
			JOptionPane.showMessageDialog(this, "Unknown Entity type for registrant.", "Error", JOptionPane.ERROR_MESSAGE);
		}
		// Set the person to the company's main contact based on the entity determined as the license recipient.
		person = company.getMainContact();
		// Initialize and redraw the current view.
		populate();
	}
	/*
	 * Fills the fields from the current license and passes the company and person to their views.
	 */
	public void populate() 
	{
		// Fill the visible data elements.
		if (license.getDateIssued() != null) 
		{
			// A null date or product ID leaves the field's previous text in place rather than
			// clearing it.
			jTextFieldDateIssued.setText(license.getDateIssued().toString());
		}
		if (license.getProductID() != null) 
		{
			jTextFieldProductID.setText(license.getProductID());
		}
		// The seat count is shown even for a site license; the check box only disables the field.
		jTextFieldSeatQuantity.setText(license.getSeatQuantity() + "");
		// setSelected does not fire ActionEvents, so the seat field's enabled state is updated
		// here to match the check box.
		jCheckBoxSiteLicense.setSelected(license.isSiteLicense());
		jCheckBoxSiteLicenseActionPerformed(null);
		// Set the appropriate entity button. A grouped button cannot be deselected on its own, so
		// the group is cleared first.
		buttonGroupEntityType.clearSelection();
		jRadioButtonPerson.setSelected(license.getRegisteredEntity() instanceof Person);
		// With a null registrant neither of these selects a button, so the check below falls back
		// to company.
		jRadioButtonCompany.setSelected(license.getRegisteredEntity() instanceof Company);
		// No radio selected, so establish the button correctly.
		if (buttonGroupEntityType.getSelection() == null) 
		{
			// Default to company when no registrant type is selected.
			jRadioButtonCompany.setSelected(true);
		}
		// Populate the company that was obtained.
		companyView.setCompany(company);
		// Populate the person that was obtained.
		personView.setPerson(person);
	}
	
	/**
	 * Saves this current license data to the license in use by this View instance.
	 * @pre
	 * <ul><li>The seat quantity text field has integer data to avoid the occurance of an exception.</li>
	 * </ul>
	 */
	public void save() 
	{
		// Retrieve the state of the site licence update.
		license.setSiteLicense(jCheckBoxSiteLicense.isSelected());
		// Do not use the seat quantity if the flag indicates it is a site license.
		if (!license.isSiteLicense()) 
		{
			// Retrieve the seat quantity
			license.setSeatQuantity((Integer.parseInt(jTextFieldSeatQuantity.getText())));
		}
		// ButtonGroup reports selection by ButtonModel, so the comparison uses each radio's model
		// rather than the button.
		if (buttonGroupEntityType.getSelection() == jRadioButtonPerson.getModel()) 
		{
			// Save the current entered data.
			personView.save();
			// Assign the entity to this newly entered person data.
			license.setRegisteredEntity(personView.getPerson());
		} 
		else if (buttonGroupEntityType.getSelection() == jRadioButtonCompany.getModel()) 
		{
			// Save the company that was entered.
			companyView.save();
			// Update the current registered entity to be this company data.
			license.setRegisteredEntity(companyView.getCompany());
		} 
		else 
		{
			// This is not a known entity type, so post an error stating this situation.
			JOptionPane.showMessageDialog(this, "Problem with registrant.", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * Assigned in initComponents along with the other components.
	 */
	private JLabel jLabelRegistrant;
}
