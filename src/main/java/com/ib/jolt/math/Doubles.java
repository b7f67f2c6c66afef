package com.ib.jolt.math;

import com.ib.jolt.util.DontObfuscate;

/**
 * Null-safe conversions to double.
 */
@DontObfuscate
public final class Doubles
{
	private Doubles()
	{
	}
	
	
	
	/** The value, or NaN for null. */
	public static double notNull( Double value)
	{
		return value == null ? Double.NaN : value.doubleValue();
	}
	
	
	/** The value of a number, or of a text that parses as one; null for anything else. */
	public static Double asDouble( Object o)
	{
		if (o instanceof Double) {
			return (Double) o; }
		if (o instanceof Number) {
			return ((Number) o).doubleValue(); }
		if (o instanceof String) {
			try {
				return Double.valueOf( ((String) o).trim());
			}
			catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}
}
