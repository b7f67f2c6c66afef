package com.ib.jolt.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List factories.
 */
@DontObfuscate
public final class Lists
{
	private Lists()
	{
	}
	
	
	
	/** A new modifiable list holding the given elements. */
	@SafeVarargs
	public static <T> List<T> asList( T... elements)
	{
		return new ArrayList<T>( Arrays.asList( elements));
	}
}
