package com.ib.jolt.ref.interest;

import com.ib.jolt.util.DontObfuscate;

/**
 * Immutable currency, named by its ISO code.
 */
@DontObfuscate
public final class Currency
{
	public static final Currency USD = new Currency( "USD");
	
	private final String code;
	
	
	
	/** @param code the ISO code; it is kept trimmed and upper case */
	public Currency( String code)
	{
		this.code = code.trim().toUpperCase();
	}
	
	
	
	public static Currency valueOf( String code)
	{
		return USD.code.equalsIgnoreCase( code.trim()) ? USD : new Currency( code);
	}
	
	

	/** The ISO code. */
	public String getCode()
	{
		return code;
	}
	
	
	
	@Override public boolean equals( Object obj)
	{
		return obj == this || (obj instanceof Currency && ((Currency) obj).code.equals( code));
	}
	
	
	@Override public int hashCode()
	{
		return code.hashCode();
	}
	
	
	@Override public String toString()
	{
		return code;
	}
}
