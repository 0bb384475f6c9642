/*
 * Static helpers for text formatting, hex conversion and launching URLs. The only shared state is
 * a no-op image observer. The digest formatter builds on two other helpers: it pads the
 * byte-to-hex output with the padding helper to a fixed width of 32 characters.
 */
package com.welvivan;

import java.awt.Image;
import java.awt.image.ImageObserver;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URL;

public class Utility
{
	/**
	 * Returning false tells the image that no further updates are wanted; getWidth and getHeight
	 * then report -1 while the size is still unknown.
	 */
	static ImageObserver imageObserver = new ImageObserver()
	{
		public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height)
		{
			return false;
		}
	};
	
	public static String toString( Image image )
	{
		if ( image != null )
		{
			String rc = image.getClass() + " ";
			
			rc += image.getSource() + " ";
			
			try
			{
				rc += image.getWidth(imageObserver) + "x";
				rc += image.getHeight(imageObserver);
			}
			catch( java.lang.NullPointerException e)
			{
				rc += "WHY?!? " + e;
			}
			
			return rc;
		}
		else
		{
			return "null";
		}
	}
	
	
	public static String prefixPadChar( String s, int n, char c)
	{
		int length = s.length();
		StringBuffer sb = new StringBuffer(Math.max(n, s.length()));
		// Pads only the shortfall. "7" with n 3 and '0' gives "007"; a string already n long or
		// longer comes back unchanged.
		while (sb.length() + length < n)
		{
			sb.append(c);
		}
		
		sb.append(s);
		
		return sb.toString();
	}
	
	public static void launchURL( URL url )
	{
		try
		{
			// If "start" cannot be run directly, the same command is retried through "cmd /c". The URL
			// goes as one argument, quoted for cmd, so characters such as & stay in it.
			Runtime.getRuntime().exec(new String[] {"start", url.toString()});
		}
		catch (IOException e)
		{
			try
			{
				// The empty quoted argument is start's window title, so the quoted URL is not
				// taken as the title.
				Runtime.getRuntime().exec(new String[] {"cmd", "/c", "start", "\"\"", "\"" + url + "\""});
			}
			catch (IOException e2)
			{
				System.err.println(e2);
			}
		}
	}
	
	
	public static int intFromHexString(String hexString) throws NumberFormatException
	{
		int radix = 16;
		int rc = 0;
		int startIndex = 0;
		
		if (hexString.startsWith("0x", startIndex) || hexString.startsWith("0X", startIndex))
		{
			startIndex = 2;
		}
		else if (hexString.startsWith("#", startIndex))
		{
			startIndex = 1;
		}
		
		// More digits would shift bits out of the int. Exactly 8 can set the sign bit, so
		// "0xffffffff" gives -1, while "#ff" gives 255.
		if (hexString.length() - startIndex > 8)
		{
			throw new NumberFormatException(hexString + " exceeds 8 digits");
		}
		
		int digit = 0;
		for (int i=startIndex; i<hexString.length(); i++)
		{
			rc = rc << 4;
			digit = Character.digit(hexString.charAt(i), radix);
			if (digit != -1)
			{
				rc |= digit;
			}
			else
			{
				throw new NumberFormatException(hexString + " : '" + hexString.charAt(i) + "' is not a valid hex digit");
			}
		}
		
		return rc;
	}
	
	
	public static int booleanToInt(boolean b)
	{
		int rc = 0;
		if (b)
		{
			rc = 1;
		}
		return rc;
	}
	
	
	public static void dumpStackTrace()
	{
		new java.lang.Exception("Not thrown, just getting a stack trace.").printStackTrace();
	}
	
	public static String getFileExtension(String filename)
	{
		// Uses the last dot: "a.tar.GZ" gives "gz"; a name without a dot gives an empty string.
		if (filename.lastIndexOf(".") > -1)
		{
			return filename.substring(filename.lastIndexOf(".") + 1).toLowerCase();
		}
		else
		{
			return "";
		}
	}
	
	public static String getCardinal(int i)
	{
		// 11, 12 and 13 take th even though they end in 1 to 3. So 112 gives 112th, while 22 gives
		// 22nd.
		switch (i % 100)
		{
			case 11:
			case 12:
			case 13:
				return i + "th";
			
			default:
				switch (i % 10)
				{
					case 1:
						return i + "st";
					
					case 2:
						return i + "nd";
					
					case 3:
						return i + "rd";
					
					default:
						return i + "th";
				}
		}
	}
	
	
	public static String toHexString(byte[] bytes)
	{
		// leading zero byte keeps the BigInteger positive
		byte[] newBytes = new byte[bytes.length+1];
		System.arraycopy(bytes, 0, newBytes, 1, bytes.length);
		newBytes[0] = 0;
		// BigInteger drops leading zeros, so a first byte 0x0a gives "a…" rather than "0a…".
		return new BigInteger(newBytes).toString(16);
	}
	
	public static String toMD5String(byte[] bytes)
	{
		return prefixPadChar(toHexString(bytes), 32, '0');
	}
}
