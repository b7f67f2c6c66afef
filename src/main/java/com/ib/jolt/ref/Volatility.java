package com.ib.jolt.ref;

import com.ib.jolt.util.DontObfuscate;

/**
 * Volatility reference types.
 */
@DontObfuscate
public final class Volatility
{
	private Volatility()
	{
	}
	
	
	
	/** The time unit a volatility is quoted over. */
	@DontObfuscate
	public enum VolUnit
	{
		PerYear, PerTradingDay
	}
}
