package com.ib.jolt.ref;

import com.ib.jolt.ref.Volatility.VolUnit;
import com.ib.jolt.util.DontObfuscate;

/**
 * Converts volatilities between units. Volatility grows with the square root of time, so a yearly
 * figure is the daily one times the root of the trading days in a year.
 */
@DontObfuscate
public final class VolUnitConverter
{
	public static final int TRADING_DAYS_PER_YEAR = 252;
	
	private static final double ROOT_DAYS = Math.sqrt( TRADING_DAYS_PER_YEAR);
	
	
	
	private VolUnitConverter()
	{
	}
	
	
	
	public static double convert( double vol, VolUnit from, VolUnit to)
	{
		if (from == to) {
			return vol; }
		return from == VolUnit.PerYear ? vol / ROOT_DAYS : vol * ROOT_DAYS;
	}
}
