package com.ib.jolt.util;

/**
 * Factories for {@link Function}s.
 */
@DontObfuscate
public final class Functions
{
	private static final Function<Object, Object> IDENTITY = input -> input;
	
	
	
	private Functions()
	{
	}
	
	
	
	/** A function that returns its input. */
	@SuppressWarnings("unchecked")
	public static <T> Function<T, T> identity()
	{
		return (Function<T, T>) IDENTITY;
	}
}
