package com.welvivan.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

abstract public class Entity
implements Serializable, Comparable
{
	/**
	 * Starts empty rather than null, so compareTo can call methods on it.
	 */
	private String name = "";
	public String toString(){ return name + ";" + address; }
	
	private Address address = new Address();
	private Map phoneNumbers = new HashMap();   // of <String,PhoneNumber>

	public Address getAddress(){ return address; }
	public void setAddress( Address address ){ this.address = address; }

	public PhoneNumber getPhoneNumber( String type ){ return (PhoneNumber)phoneNumbers.get(type); }
	/**
	 * A number added under an existing type replaces the earlier one.
	 */
	public void addPhoneNumber( String type, PhoneNumber pn ){ phoneNumbers.put(type, pn); }
	public Set getPhoneNumberTypes(){ return phoneNumbers.keySet(); }
	/**
	 * Returns the live map, so changes made through it alter this entity.
	 */
	public Map getPhoneNumbers(){ return phoneNumbers; }

	public String getName(){ return name; }
	public void setName( String name )
	{
		System.out.println("Setting name:" + name);
		this.name = name;
	}

	public int compareTo(Object obj)
	{
		Entity that = (Entity)obj;
		// A person orders by its own key, "surname, given name", so the comparison is left to it
		// and reversed, keeping the order the same from either side.
		if (that instanceof Person)
			return -that.compareTo(this);
		// Orders case-insensitively by name. A non-Entity argument throws ClassCastException.
		return this.name.compareToIgnoreCase(that.name);
	}

}
