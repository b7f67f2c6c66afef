package com.ib.jolt.util;

/**
 * Factories for {@link Runnable}s.
 */
@DontObfuscate
public final class Runnables
{
	private static final Runnable NOTHING = () -> { };
	
	
	
	private Runnables()
	{
	}
	
	
	
	/** A runnable that does nothing. */
	public static Runnable doNothing()
	{
		return NOTHING;
	}
}
