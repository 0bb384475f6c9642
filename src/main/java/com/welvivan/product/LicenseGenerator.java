/*
 * Runs a Swing tool that creates or opens License objects, lets the user edit one in a modal
 * dialog, and writes it to disk either unsigned or signed with a private key. The constructor
 * builds the widgets, centres the frame and reads the private key from the file named in a
 * resource bundle; the process exits if that read fails. Create License and Open License both pass
 * a License to show(License), which installs a new LicenseView and shows the dialog. Save and Sign
 * and Save first push the view's edits into that license, then serialize it to a file picked in
 * the shared chooser.
 */
package com.welvivan.product;

import com.welvivan.product.view.LicenseView;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * LicenseGenerator
 * 
 * Generates licenses.
 * 
 */
public class LicenseGenerator extends javax.swing.JFrame {
    
    /** Creates new form LicenseGenerator */
    public LicenseGenerator() {
        initComponents();
	// Centres the frame on the screen. It must follow initComponents, because the width and height
	// come from its pack(); for example, a 1920-pixel-wide screen and a 400-pixel-wide frame give
	// x = (1920 - 400) / 2 = 760.
	setBounds(
	    (Toolkit.getDefaultToolkit().getScreenSize().width - this.getWidth())
	    / 2,
	    (Toolkit.getDefaultToolkit().getScreenSize().height -
	        this.getHeight()) / 2,
	    this.getWidth(), this.getHeight());
	// If the key cannot be read, loadPrivateKey ends the process, so a frame that finishes
	// construction has had a key read into key.
	loadPrivateKey();
    }
    
    /**
     * Set once by loadPrivateKey and read by the Sign and Save handler; it has package access.
     */
    PrivateKey key;
    private JFileChooser jFileChooserLicense;
    private JButton jButtonOpenLicense;
    private JButton jButtonCreateLicense;
    private JComboBox jComboBoxProductID;
    private JLabel jLabelProductID;
    private JButton jButtonClose;
    private JButton jButtonSave;
    private JPanel jPanelSubmitCancelButtons;
    /**
     * show(License) replaces this view each time, so the handlers always reach the license
     * currently on display through this field.
     */
    private LicenseView licenseView;
    private JButton jButtonSignAndSave;
    private JDialog jDialogLicense;
    
    private void initComponents() {
        jDialogLicense = new JDialog();
        licenseView = new LicenseView();
        jPanelSubmitCancelButtons = new JPanel();
        jButtonSignAndSave = new JButton();
        jButtonSave = new JButton();
        jButtonClose = new JButton();
        jFileChooserLicense = new JFileChooser();
        jLabelProductID = new JLabel();
        jComboBoxProductID = new JComboBox();
        jButtonCreateLicense = new JButton();
        jButtonOpenLicense = new JButton();

        jDialogLicense.setTitle("License");
        jDialogLicense.setLocationRelativeTo(this);
        // Because the dialog is modal, show(License) blocks until Close hides the dialog.
        jDialogLicense.setModal(true);
        jDialogLicense.getContentPane().add(licenseView, BorderLayout.CENTER);

        jPanelSubmitCancelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        jButtonSignAndSave.setText("Sign and Save");
        jButtonSignAndSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSignAndSaveActionPerformed(evt);
            }
        }
        );

        jPanelSubmitCancelButtons.add(jButtonSignAndSave);

        jButtonSave.setText("Save");
        jButtonSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSaveActionPerformed(evt);
            }
        }
        );

        jPanelSubmitCancelButtons.add(jButtonSave);

        jButtonClose.setText("Close");
        jButtonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCloseActionPerformed(evt);
            }
        }
        );

        jPanelSubmitCancelButtons.add(jButtonClose);

        jDialogLicense.getContentPane().add(jPanelSubmitCancelButtons, BorderLayout.SOUTH);

        // The filter only limits which files the chooser lists; a file chosen for saving is
        // written under the name given, with no extension added.
        jFileChooserLicense.setFileFilter(new javax.swing.filechooser.FileFilter() {
            public boolean accept( File f ) {
                return f.getName().endsWith(".lic");
            }
            public String getDescription() {
                return "License Files(*.lic)";
            }
        }
        );

        this.getContentPane().setLayout(new GridBagLayout());

        this.setTitle("License Generator");
        this.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        }
        );

        jLabelProductID.setLabelFor(jComboBoxProductID);
        jLabelProductID.setText("Product");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        this.getContentPane().add(jLabelProductID, gridBagConstraints1);

        // This single entry is the product ID that Create License copies into each new license.
        jComboBoxProductID.setModel(new DefaultComboBoxModel(new String[] {"Sample Product Suite v1"}));
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
        this.getContentPane().add(jComboBoxProductID, gridBagConstraints2);

        jButtonCreateLicense.setText("Create License");
        jButtonCreateLicense.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCreateLicenseActionPerformed(evt);
            }
        }
        );

        // Putting this button at row 1 with gridwidth 2 makes it span both the label column and
        // the combo column.
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 1;
        gridBagConstraints3.gridwidth = 2;
        gridBagConstraints3.anchor = GridBagConstraints.WEST;
        this.getContentPane().add(jButtonCreateLicense, gridBagConstraints3);

        jButtonOpenLicense.setText("Open License");
        jButtonOpenLicense.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOpenLicenseActionPerformed(evt);
            }
        }
        );

        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 2;
        gridBagConstraints4.gridwidth = 2;
        gridBagConstraints4.anchor = GridBagConstraints.WEST;
        this.getContentPane().add(jButtonOpenLicense, gridBagConstraints4);

        pack();
    }
    
    /**
     * licenseView.save() copies the edits into the license before sign(), because signing stamps
     * the issue date and then blocks further changes. Signing happens before the chooser opens, so
     * a cancelled save still leaves the license object signed in memory.
     */
    private void jButtonSignAndSaveActionPerformed(ActionEvent e) {
	try {
	    licenseView.save();
	    licenseView.getLicense().sign(key);

	    if( jFileChooserLicense.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
		File licenseFile = jFileChooserLicense.getSelectedFile();
		//Write this license
		try {
		    // Closing the stream flushes the buffered serialized bytes to the file; a failure here
		    // shows an error dialog but the license stays signed.
		    ObjectOutputStream licenseOutputStream = new ObjectOutputStream(new
			BufferedOutputStream(new FileOutputStream(licenseFile)));
		    licenseOutputStream.writeObject(licenseView.getLicense());
		    licenseOutputStream.close();
		} catch(IOException exception) {
		    JOptionPane.showMessageDialog(this, exception, "Error Saving License",
			JOptionPane.ERROR_MESSAGE);
		}
	    }
	} catch(GeneralSecurityException exception) {
	    JOptionPane.showMessageDialog(this, exception, "Error Signing Key",
		JOptionPane.ERROR_MESSAGE);
	} catch(com.welvivan.product.LicenseAlreadySignedException exception) {
	    JOptionPane.showMessageDialog(this, exception, "Error Signing Key",
		JOptionPane.ERROR_MESSAGE);
	}
    }
    
    /**
     * Deserializes a License from the chosen file and shows it; I/O and class-resolution failures
     * are reported in a dialog rather than thrown.
     */
    private void jButtonOpenLicenseActionPerformed(ActionEvent e) {
	if(jFileChooserLicense.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
	    File licenseFile = jFileChooserLicense.getSelectedFile();
	    try {
		ObjectInputStream licenseInputStream = new ObjectInputStream(new
		    BufferedInputStream(new FileInputStream(licenseFile)));
		License license = (License)licenseInputStream.readObject();
		licenseInputStream.close();
		// A license that was opened already signed reaches show() with its save buttons disabled.
		this.show(license);
	   } catch(IOException exception) {
		JOptionPane.showMessageDialog(this, exception, "Error Reading License File",
			JOptionPane.ERROR_MESSAGE);
	   } catch(ClassNotFoundException exception) {
		JOptionPane.showMessageDialog(this, exception, "Error Reading License File",
		    JOptionPane.ERROR_MESSAGE);
	    }
	}
    }
    
    private void jButtonCloseActionPerformed(ActionEvent e) {
	// Hiding the modal dialog returns control to the caller of jDialogLicense.show() in
	// show(License).
	this.jDialogLicense.hide();
    }
    
    /**
     * Writes the license exactly as licenseView.save() leaves it, with no signature and no issue
     * date set by this path.
     */
    private void jButtonSaveActionPerformed(ActionEvent e) {
	try {
	    licenseView.save();
	    if( jFileChooserLicense.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
		File licenseFile = jFileChooserLicense.getSelectedFile();
		//Write this license
		try {
		    ObjectOutputStream licenseOutputStream = new ObjectOutputStream(new
			BufferedOutputStream(new FileOutputStream(licenseFile)));
		    licenseOutputStream.writeObject(licenseView.getLicense());
		    licenseOutputStream.close();
		} catch(IOException exception) {
		    JOptionPane.showMessageDialog(this, exception, "Error Saving License",
			JOptionPane.ERROR_MESSAGE);
		}
	    } 
	} catch(com.welvivan.product.LicenseAlreadySignedException exception) {
	    JOptionPane.showMessageDialog(this, exception, "Error Saving License",
		JOptionPane.ERROR_MESSAGE);
	}
    }
    
    private void jButtonCreateLicenseActionPerformed(ActionEvent e) {
	// The no-argument constructor starts with an empty product ID, no entity and 0 seats; only the
	// product ID is filled in here, and the rest is left to the dialog.
	License license = new License();
	license.setProductID( (String)jComboBoxProductID.getSelectedItem() );
	this.show(license);
    }
    
    /** Exit the Application */
    final void exitForm(WindowEvent evt) {
	// Closing the main window ends the whole JVM with status 0.
	System.exit(0);
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
	LicenseGenerator licenseGenerator = new LicenseGenerator();
	// This calls the inherited no-argument Window.show(), not the show(License) overload below.
	licenseGenerator.show();
    }
    
    public void loadPrivateKey() {
	// The base name is resolved on the classpath, and the privateKey.file entry gives the key file
	// path; a relative path is resolved against the working directory by getAbsoluteFile().
	ResourceBundle bundle =
	    ResourceBundle.getBundle("com/welvivan/product/LicenseGenerator");
	File privateKeyFile =
	    new File ( bundle.getString("privateKey.file")).getAbsoluteFile();
	System.out.println(privateKeyFile.getAbsolutePath());
	try {
	    ObjectInputStream privateKeyInputStream = new ObjectInputStream(new BufferedInputStream(new
		FileInputStream(privateKeyFile)));
	    // Expects a PrivateKey written with ObjectOutputStream.writeObject, the form KeyGenerator
	    // produces.
	    key = (PrivateKey)privateKeyInputStream.readObject();
	    privateKeyInputStream.close();
	} catch(Exception exception) {
	    JOptionPane.showMessageDialog(
		this, exception, "Error Reading Private Key",
	        JOptionPane.ERROR_MESSAGE);
	    // Any failure in reading or casting the key is shown to the user first, then the process
	    // exits with status 1.
	    System.exit(1);
	}
    }
    
    public void show(License license) {
	/* Replace the license view with a fresh one before showing the license. */
	jDialogLicense.getContentPane().remove(licenseView);
	licenseView = new LicenseView();
	
	jDialogLicense.getContentPane().add(licenseView, BorderLayout.CENTER);
	licenseView.setLicense(license);
	// A signed license rejects changes through its setters and sign(), so both save actions are
	// offered only while the license is unsigned.
	jButtonSave.setEnabled(!license.isSigned());
	jButtonSignAndSave.setEnabled(!license.isSigned());
	// pack() resizes the dialog to fit the new view, and it is centred again afterwards because
	// its size has changed.
	jDialogLicense.pack();
	jDialogLicense.setLocationRelativeTo(this);
	jDialogLicense.show();
    }
    
}
