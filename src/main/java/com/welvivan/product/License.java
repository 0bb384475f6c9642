package com.welvivan.product;

import com.welvivan.entity.Entity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Date;

/**
 * A License class
 * 
 * The class, in its simplest form, provides the basic data needed to track a
 * single client license.  It contains the licensee, the product type and the
 * seat count.
 * 
 * Creates a MD5 signature of the properties included in the license and allows
 * for this signature to be verified later.
 *
 */
public class License implements Serializable {
	
	/* 
	 * Data for License
	 */
	private String productID;
	private Entity registeredEntity;
	private int seatQuantity = 1;
	private boolean siteLicense;
	
	/* 
	 * A key signature
	 */
	private byte[] signature;
	
	/*
	 * Date the license is signed
	 */
	private Date dateIssued;

	/**
	 * Kept fixed so .lic files written earlier still deserialize; changing it makes existing
	 * license files unreadable.
	 */
	private static final long serialVersionUID = -7898899197270724864L;

	/**
	 * Creates a new License object, with an empty product id, no
	 * registered entity and 0 seats.
	 */
	public License() {
		// A license made this way has 0 seats, not the field default of 1.
		this("", null, 0);
	}
	
	/**
	 * Creates a new License object, with the specified productID,
	 * registered entity and the seat quantity (number of seats on this
	 * license)
	 * 
	 * @param productID the name of the product.
	 * @param registeredEntity	the entity registered for this product
	 * @param seatQuantity	the number of seats on this license
	 */
	public License(String productID, Entity registeredEntity, int seatQuantity) {
		this.productID = productID;
		this.registeredEntity = registeredEntity;
		this.seatQuantity = seatQuantity;
	}
	
	/**
	 * Gets the registeredEntity of this License
	 * 
	 * @return	the registered Entity
	 */
	public Entity getRegisteredEntity() {
		return this.registeredEntity;
	}
	
	
	/**
	 * Creates a signature and stores the signature of this License
	 * @param key
	 * @throws GeneralSecurityException
	 */
	public void sign(PrivateKey key) throws GeneralSecurityException {
		//check if product is signed
		checkIfAlreadySigned();
		//Date Issued
		this.dateIssued = new Date();
		//create a MD5withRSA signature from this object only.
		Signature sig = Signature.getInstance("MD5withRSA");
		// The issue date is set before hashing so it becomes part of the signed text;
		// checkIfAlreadySigned above stops a second signing.
		sig.initSign(key);
		//get the string representation of this object.
		try {
			// The signed bytes are the UTF-8 form of toString(), so changing its format or any
			// field it prints makes existing signatures fail to verify.
			sig.update(this.toString().getBytes("UTF-8"));
		} catch (UnsupportedEncodingException uee) {
			System.out.println("Error signing license:" + uee);
		}
		//create the signature
		this.signature = sig.sign();
	}
	
	/**
	 * Validates the signature of this License
	 * @param key
	 * @return	false if the signature is invalid.
	 * @throws GeneralSecurityException
	 */
	public boolean verify(PublicKey key) throws GeneralSecurityException {
		// Must use the same algorithm and the same toString() text as sign(); the signature bytes
		// themselves are not part of that text.
		Signature signature = Signature.getInstance("MD5withRSA");
		signature.initVerify(key);
		try {
			signature.update(this.toString().getBytes("UTF-8"));
		} catch(UnsupportedEncodingException uee) {
			System.out.println("Error verifying license:" + uee);
		}
		return signature.verify(this.signature);
	}
	
	/**
	 * Saves this license to a file
	 * 
	 * @param licenseFile	where to save the license.
	 * @throws IOException
	 */
	public void save(File licenseFile) throws IOException {
		//Write this License Object
		ObjectOutputStream licenseOutputStream = new ObjectOutputStream(new
			BufferedOutputStream(new FileOutputStream(licenseFile)));
		// Writes the whole object, including the signature and date, so a reader gets back the
		// signed state and isSigned() stays true.
		licenseOutputStream.writeObject(this);
		licenseOutputStream.close();
	}
		
	/**
	 * Gets the string representation of all the properties in this class.
	 * This string is also used for generating the signature
	 * 
	 * @return The string
	 */
	public String toString() {
		// This is the signed text. It includes whatever the entity's toString returns, and
		// toGMTString keeps it independent of the time zone. For example, 5 seats prints
		// "Seats=5", but with the site flag set it prints "Seats=Site License", so the seat count
		// is not signed.
		return ""
			+ registeredEntity
			+ " ProductID=" + productID
			+ " Seats=" + (this.isSiteLicense() ? "Site License" : "" +
				seatQuantity)
			+ " Date Issued=" + dateIssued.toGMTString()
			;
	}
	
	/**
	 * Gets the ProductID
	 * 
	 * @return returns the ProductID
	 */
	public String getProductID() {
		return productID;
	}
	
	/**
	 * Sets the ProductID
	 * 
	 * @param productID	the productID to set.
	 */
	public void setProductID(String productID) {
		/* Check if we are already signed and do not allow changes if we are. */
		checkIfAlreadySigned();
		this.productID = productID;
	}
	
	/**
	 * Sets the registered entity
	 * 
	 * @param entity
	 */
	public void setRegisteredEntity(Entity entity) {
		/* Check if we are already signed and do not allow changes if we are. */
		checkIfAlreadySigned();
		this.registeredEntity = entity;
	}
	
	/**
	 * Gets the seatQuantity of this License
	 * 
	 * @return number of seats.
	 */
	public int getSeatQuantity() {
		return seatQuantity;
	}
	
	/**
	 * Sets the number of seats this license has
	 * 
	 * @param seatCount	Seat quantity.
	 */
	public void setSeatQuantity(int seatCount) {
		/* Check if we are already signed and do not allow changes if we are. */
		checkIfAlreadySigned();
		this.seatQuantity = seatCount;
	}
	
	/**
	 * Gets the dateIssued
	 * 
	 * @return the date issued.
	 */
	public Date getDateIssued() {
		return dateIssued;
	}

	/**
	 * Returns true if this is a site (non-user based) license
	 * 
	 * @return true if this is a site license.
	 */
	public boolean isSiteLicense() {
		return siteLicense;
	}

	/**
	 * Set the site license flag, signifying that this is a site (non-user based) license
	 * 
	 * @param siteLicense flag for the site license.
	 */
	public void setSiteLicense(boolean siteLicense) {
		/* Check if we are already signed and do not allow changes if we are. */
		this.checkIfAlreadySigned();
		this.siteLicense = siteLicense;
	}
	
	/**
	 * Every setter calls this first, so a signed license cannot be changed through this class; a
	 * change after signing would make verify() fail.
	 */
	private void checkIfAlreadySigned() {
		if (isSigned()) {
			throw new LicenseAlreadySignedException("Changes to a signed license are not allowed.");
		}
	}

	/**
	 * Any signature bytes count as signed; whether they are valid is only checked by verify().
	 */
	public boolean isSigned() {
		return (this.signature != null);
	}
	
	/**
	 * Display only: dateIssued.toString() uses the local time zone, so this text differs from
	 * toString() and must not be signed.
	 */
	public String toStringHTML() {
		return ""
			+ "<html><body>"
			+ "Licensee:" + registeredEntity + "<br>"
			+ "ProductID:" + productID + "<br>"
			+ "Seats:" + (this.isSiteLicense() ? "Site License" : "" + seatQuantity) + "<br>"
			+ "Date Issued:" + dateIssued.toString()
			+ "</body></html>"
			;
	}
}
