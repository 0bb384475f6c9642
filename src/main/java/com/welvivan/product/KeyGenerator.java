package com.welvivan.product;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

/**
 * KeyGenerator.java
 *
 * Generates a private and public key.  Writes the keys into separate files.
 * 
 * Notes:  Make sure you keep your private key separate from your public key.
 * The private is the privileged key, but you need the public key during
 * development, so do not become confused and/or keep the two keys together.
 *
 */
public class KeyGenerator
{

    /**
     * Generates one RSA key pair at the provider's default size and writes each key as a
     * serialized Java object under the working directory, replacing any existing file.
     */
    public static void main(String[] args) throws Exception {
	/*
	 * Depending on your keysizes and host system, this can take a while.  So, don't
	 * panic if the application seems to do nothing for a length of time.
	 */

	KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
	java.util.Set s = keyGen.getProvider().entrySet();
	System.out.println(s);
	// This is the slow step; the provider entries are printed before and after it.
	KeyPair keyPair = keyGen.generateKeyPair();
	s = keyGen.getProvider().entrySet();
	System.out.println(s);

	File publicKeyFile = new File("private.key");
	File privateKeyFile = new File("public.key");

	// Write the private key out to private.key
	ObjectOutputStream publicKeyOutputStream = new ObjectOutputStream(new BufferedOutputStream(
	    new FileOutputStream(publicKeyFile)));
	publicKeyOutputStream.writeObject(keyPair.getPrivate());
	publicKeyOutputStream.close();

	// Write the public key out to public.key
	ObjectOutputStream privateKeyOutputStream = new ObjectOutputStream(new BufferedOutputStream(
	    new FileOutputStream(privateKeyFile)));
	privateKeyOutputStream.writeObject(keyPair.getPublic());
	privateKeyOutputStream.close();

	// Relative names resolve against the working directory, so the absolute paths show where the
	// keys went.
	System.out.println(publicKeyFile.getAbsolutePath());
	System.out.println(privateKeyFile.getAbsolutePath());
    }

}
