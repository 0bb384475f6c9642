/*
 * A company entity holding one main contact, an empty person by default.
 */
package com.welvivan.entity;

public class Company extends Entity
{
	private Person mainContact = new Person();
	
	public Person getMainContact(){ return mainContact; }
	public void setMainContact( Person person ){ mainContact = person; }

}
