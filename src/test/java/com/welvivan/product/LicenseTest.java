/*
 * Exercises licenses end to end: before each test a key pair is written to private.key and
 * public.key in the working directory, and both are deleted after it. A person is entered through
 * a LicenseView, the license is signed with the stored private key and saved to a temporary file,
 * and a LicenseManager holding the public key checks it. Other tests cover a foreign key, a change
 * after signing, a blocked setter, a reused view and person-to-company ordering.
 */
package com.welvivan.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvivan.entity.Company;
import com.welvivan.entity.Person;
import com.welvivan.entity.view.PersonView;
import com.welvivan.product.view.LicenseView;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LicenseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final String PRODUCT = "Sample Product Suite v1";

    /**
     * These relative paths resolve against the working directory; privateKey() and verifies() read
     * the files that KeyGenerator.main is expected to leave under these names.
     */
    private final File privateKeyFile = new File("private.key");
    private final File publicKeyFile = new File("public.key");

    @Before
    public void generateKeys() throws Exception {
        KeyGenerator.main(new String[0]);
    }

    @After
    public void deleteKeys() {
        privateKeyFile.delete();
        publicKeyFile.delete();
    }

    private PrivateKey privateKey() throws Exception {
        // The file holds a serialized PrivateKey object, and the finally block closes the stream
        // whether readObject succeeds or throws.
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(privateKeyFile));
        try {
            return (PrivateKey) in.readObject();
        } finally {
            in.close();
        }
    }

    /**
     * Only matching children advance seen, so index counts among that type alone: with children
     * JLabel, JTextField, JTextField, asking for JTextField 1 returns the third child. Only direct
     * children are searched.
     */
    private static <T extends Component> T find(Container container, Class<T> type, int index) {
        int seen = 0;
        for (Component component : container.getComponents()) {
            if (type.isInstance(component) && seen++ == index) {
                return type.cast(component);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + index);
    }

    /** A license for a person, entered through the license view as the license generator does. */
    private License enteredLicense() throws Exception {
        License license = new License();
        license.setProductID(PRODUCT);
        LicenseView view = new LicenseView();
        view.setLicense(license);
        // The indexes follow the view's layout: the second radio button is clicked before the
        // person fields are filled, and text fields 0, 1 and 3 take the given name, surname and
        // city, as the later checks on Ada Lovelace and London show.
        JPanel registrant = find(view, JPanel.class, 0);
        find(registrant, JRadioButton.class, 1).doClick();
        PersonView personView = find(find(registrant, JPanel.class, 0), PersonView.class, 0);
        find(personView, JTextField.class, 0).setText("Ada");
        find(personView, JTextField.class, 1).setText("Lovelace");
        find(personView, JTextField.class, 3).setText("London");
        // save() moves the entered fields into the license, which is what the callers read from
        // afterwards.
        view.save();
        return license;
    }

    private boolean verifies(File licenseFile) throws Exception {
        // A new manager with a fresh stream over public.key is built for each check, and its
        // licenseIsValid answer is returned.
        return new LicenseManager(PRODUCT, licenseFile, new FileInputStream(publicKeyFile)).licenseIsValid();
    }

    @Test
    public void aLicenseSignedAndSavedReadsBackAndVerifies() throws Exception {
        License license = enteredLicense();
        assertEquals("Ada Lovelace", license.getRegisteredEntity().getName());
        license.sign(privateKey());
        File licenseFile = folder.newFile("ada.lic");
        license.save(licenseFile);

        assertTrue(verifies(licenseFile));
        // A second manager reads the saved file back, so the city check shows the address survives
        // saving and loading.
        LicenseManager manager = new LicenseManager(PRODUCT, licenseFile, new FileInputStream(publicKeyFile));
        assertEquals("London", manager.getLicense().getRegisteredEntity().getAddress().getCity());
    }

    @Test
    public void aLicenseSignedWithAnotherKeyOrChangedAfterSigningDoesNotVerify() throws Exception {
        License foreign = enteredLicense();
        // A freshly generated RSA key stands for any signer other than the pair on disk, so the
        // signature is not expected to match public.key.
        foreign.sign(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate());
        File foreignFile = folder.newFile("foreign.lic");
        foreign.save(foreignFile);
        assertFalse(verifies(foreignFile));

        License changed = enteredLicense();
        changed.sign(privateKey());
        ((Person) changed.getRegisteredEntity()).setSurname("Byron");
        File changedFile = folder.newFile("changed.lic");
        changed.save(changedFile);
        assertFalse(verifies(changedFile));
    }

    @Test(expected = LicenseAlreadySignedException.class)
    public void aSignedLicenseCannotBeChanged() throws Exception {
        License license = enteredLicense();
        license.sign(privateKey());
        // A setter called after sign is expected to throw LicenseAlreadySignedException; nothing
        // after this line runs.
        license.setSeatQuantity(10);
    }

    @Test
    public void aViewThatShowedAPersonRegistersANewLicensesCompany() throws Exception {
        LicenseView view = new LicenseView();
        view.setLicense(enteredLicense());
        // The view last showed a person, yet saving a new license through it is expected to
        // register a Company, so the person choice must not carry over.
        License fresh = new License();
        fresh.setProductID(PRODUCT);
        view.setLicense(fresh);
        view.save();
        assertTrue(fresh.getRegisteredEntity() instanceof Company);
    }

    @Test
    public void aPersonAndACompanyOrderTheSameWayFromEitherSide() {
        Person person = new Person();
        person.setGivenName("Zed");
        person.setSurname("Adams");
        Company company = new Company();
        company.setName("Bank");
        // Zed Adams is expected to sort before Bank, and the reverse call must give the opposite
        // sign, so both sides' compareTo agree.
        assertTrue(person.compareTo(company) < 0);
        assertTrue(company.compareTo(person) > 0);
    }
}
