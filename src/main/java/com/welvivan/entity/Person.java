/*
 * A person entity whose display name is rebuilt from given name and surname whenever either
 * changes, and which orders by "surname, given name".
 */
package com.welvivan.entity;

public class Person extends Entity
{
	private String surname = "";
	public String getSurname(){ return surname; }
	public void setSurname( String surname ){ this.surname = surname; updateName(); }

	private String givenName = "";
	public String getGivenName(){ return givenName; }
	public void setGivenName( String givenName ){ this.givenName = givenName; updateName(); }

	/**
	 * Adds a space only when both parts are non-empty: given "Ann" and an empty surname gives
	 * "Ann".
	 */
	private void updateName()
	{
		StringBuffer sb = new StringBuffer();

		if (givenName != null && givenName.length() > 0)
		{
			sb.append(givenName);
			
			if (surname != null && surname.length() > 0)
			{
				sb.append(" ");
			}
		}
			
		if (surname != null && surname.length() > 0)
		{
			sb.append(surname);
		}

		setName(sb.toString());
	}
	
	public int compareTo(Object obj)
	{
		Entity that = (Entity)obj;
		
		if (that instanceof Person)
		{
			Person thatPerson = (Person)obj;
			
			return (this.surname + ", " + this.givenName).compareToIgnoreCase(thatPerson.surname + ", " + thatPerson.givenName);
		}
		else
		{
			// Compares this person's key with the other entity's plain name.
			return (this.surname + ", " + this.givenName).compareToIgnoreCase(that.getName());		
		}
	}
}
