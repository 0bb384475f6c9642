package com.welvivan.entity;

import java.io.Serializable;

/**
 * A postal address. toString is built from these fields alone, so it reads the same after the
 * address is saved and read back.
 */
public class Address implements Serializable
{
	/**
	 * Fields start empty rather than null, so a new address shows blank fields and prints as ", ,
	 * , ".
	 */
	private String street = "";
	private String city = "";
	private String postalCode = "";
	private String country = "";

	public String getStreet(){ return street; }
	public void setStreet( String street ){ this.street = street; }

	public String getCity(){ return city; }
	public void setCity( String city ){ this.city = city; }

	public String getPostalCode(){ return postalCode; }
	public void setPostalCode( String postalCode ){ this.postalCode = postalCode; }

	public String getCountry(){ return country; }
	public void setCountry( String country ){ this.country = country; }

	/**
	 * A null passed to a setter prints here as "null".
	 */
	public String toString(){ return street + ", " + city + ", " + postalCode + ", " + country; }
}
