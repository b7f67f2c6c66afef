package com.ib.jolt.ref.interest;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Objects;

/**
 * Immutable interest rate of a currency, as a yearly fraction (0.04 is 4%).
 */
@DontObfuscate
public final class InterestRate
{
	private final Currency currency;
	private final double rate;
	
	
	
	public InterestRate( Currency currency, double rate)
	{
		this.currency = currency;
		this.rate = rate;
	}
	
	
	
	@Override public boolean equals( Object obj)
	{
		if (!(obj instanceof InterestRate)) {
			return false; }
		InterestRate o = (InterestRate) obj;
		return Objects.equals( currency, o.currency) && Double.compare( rate, o.rate) == 0;
	}
	
	
	@Override public int hashCode()
	{
		return Objects.hash( currency, rate);
	}
	
	
	@Override public String toString()
	{
		return currency + " " + rate;
	}
}
