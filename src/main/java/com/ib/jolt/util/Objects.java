package com.ib.jolt.util;

import java.util.Arrays;

/**
 * Null-safe equality, hashing and text helpers.
 */
@DontObfuscate
public final class Objects
{
	private Objects()
	{
	}
	
	
	
	public static boolean equals( Object a, Object b)
	{
		return a == b || (a != null && a.equals( b));
	}
	
	
	public static int hashCode( Object o)
	{
		return o == null ? 0 : o.hashCode();
	}
	
	
	public static int hash( Object... values)
	{
		return Arrays.hashCode( values);
	}
	
	
	public static String toString( Object o)
	{
		return String.valueOf( o);
	}
}
