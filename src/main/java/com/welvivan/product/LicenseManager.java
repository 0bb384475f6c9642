package com.welvivan.product;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.security.GeneralSecurityException;
import java.security.PublicKey;

/**
 * LicenseManager will verify a license, so it is important that you trust this
 * class.  You are trusting that it actually does the verification process 
 * internally.
 *
 * There is no way to lock out people from new licenses.  That needs to be done
 * in the management code.  LicenseManager is only for ensuring validity of a
 * client, not applying logic after the verification.
 */
public class LicenseManager {

	private final String productID;
	private final License license;
	private final PublicKey publicKey;
	private final File licenseFile;

	private final Thread licenseNetListener;

	public LicenseManager(String productID, File licenseFile,
		InputStream keyStream) throws LicenseManagerException {
		// Reads and closes keyStream, which must hold a serialized PublicKey object.
		this(productID, licenseFile, readPublicKeyStream(keyStream));
	}

	public LicenseManager(String productID, File licenseFile, PublicKey
		publicKey) throws LicenseManagerException {
		// The license file is read here, so a missing or unreadable file fails construction with
		// LicenseManagerException instead of a later false from licenseIsValid.
		this(productID,
			readLicenseFile(licenseFile),
			publicKey,
			licenseFile.getAbsoluteFile());
	}

	/**
	 * No file is recorded, so getLicenseFile() returns null for a manager built this way.
	 */
	public LicenseManager(String productID, License license, PublicKey
		publicKey) {
		this(productID, license, publicKey, (File)null);
	}
	
	private LicenseManager(String productID, License license, PublicKey
		publicKey, File licenseFilePath) {
		this.productID = productID;
		this.licenseFile = licenseFilePath;
		this.license = license;
		this.publicKey = publicKey;
		this.licenseNetListener = null;
	}

	/**
	 * Verifies the license signature with the public key.
	 *
	 * @return The return value contains the value of the verification process,
	 *         false if there is no license or no public key.
	 */
	public boolean licenseIsValid() throws LicenseManagerException {
		// A missing license or key gives false rather than an exception.
		if(license == null || publicKey == null) {
			return false;
		}

		try {
			// Only the signature over License.toString() is checked; this manager's productID is
			// not compared with the license's.
			return license.verify(publicKey);
		} catch(GeneralSecurityException exception) {
			/* This only wraps the exception thrown in the signature verification. */
			throw new
				LicenseManagerException("Problem verifying license:" +
				exception.getMessage(), exception);
		}
		
	} 

	public License getLicense() {
		return license;
	}

	public String getProductID() {
		return productID;
	}

	public File getLicenseFile() {
		return licenseFile;
	}

	private static License readLicenseFile(File licenseFile) throws LicenseManagerException {
		try {
			return readLicenseStream(
				new FileInputStream(licenseFile)
			);
		} catch(FileNotFoundException exception) {
			throw new LicenseManagerException("Problem Loading License File:" +
				exception.getMessage(), exception);
		}
	
	}

	private static License readLicenseStream(InputStream licenseInputStream) throws LicenseManagerException {
		try {
			// Closing the object stream also closes the stream passed in.
			ObjectInputStream objectInputStream = new ObjectInputStream(new BufferedInputStream(licenseInputStream));
			License lLicense = (License)objectInputStream.readObject();
			objectInputStream.close();
			return lLicense;
		} catch(IOException exception) {
			throw new LicenseManagerException("Problem Loading License:" +
				exception.getMessage(), exception);
		} catch(ClassNotFoundException exception) {
			throw new LicenseManagerException("Problem Loading License:" +
				exception.getMessage(), exception);
		}
	}
	
	private static PublicKey readPublicKeyFile(File keyFile) throws LicenseManagerException {
		try {
			return readPublicKeyStream(
				new FileInputStream(keyFile)
			);
		} catch(FileNotFoundException exception) {
			throw new LicenseManagerException("Problem Loading Key File:" +
				exception.getMessage(), exception);
		}
	
	}

	private static PublicKey readPublicKeyStream(InputStream keyInputStream) throws LicenseManagerException {
		try {
			ObjectInputStream objectInputStream = new ObjectInputStream(new BufferedInputStream(keyInputStream));
			PublicKey publicKey = (PublicKey)objectInputStream.readObject();
			objectInputStream.close();
			return publicKey;
		} catch(IOException exception) {
			throw new LicenseManagerException("Problem Loading Key:" +
				exception.getMessage(), exception);
		} catch(ClassNotFoundException exception) {
			throw new LicenseManagerException("Problem Loading Key:" +
				exception.getMessage(), exception);
		}
	}
	
}
