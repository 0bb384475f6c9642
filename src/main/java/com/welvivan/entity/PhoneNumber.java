/*
 * A phone number type with no fields or behaviour of its own.
 */
package com.welvivan.entity;

public class PhoneNumber
{
}
