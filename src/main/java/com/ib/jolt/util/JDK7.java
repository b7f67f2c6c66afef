package com.ib.jolt.util;

/**
 * Helpers that later JDKs have built in.
 */
@DontObfuscate
public final class JDK7
{
	private JDK7()
	{
	}
	
	
	
	public static int compare( int x, int y)
	{
		return x < y ? -1 : (x == y ? 0 : 1);
	}
}
