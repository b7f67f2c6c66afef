package com.ib.jolt.ref.interest;

import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.DontObfuscate;

import java.util.Map;
import java.util.TreeMap;

/**
 * The interest rates of a currency by maturity date, from which the rate curve as seen from any
 * day is made.
 */
@DontObfuscate
public final class InterestRates
{
	private final Currency currency;
	private final TreeMap<Expiry, Double> ratesByMaturity;
	
	
	
	/** @param ratesByMaturity yearly rates keyed by the date they run to; at least one */
	public InterestRates( Currency currency, Map<Expiry, Double> ratesByMaturity)
	{
		if (ratesByMaturity.isEmpty()) {
			throw new IllegalArgumentException( "no rates for " + currency); }
		this.currency = currency;
		this.ratesByMaturity = new TreeMap<Expiry, Double>( ratesByMaturity);
	}
	
	
	
	/** The rates as a curve of terms counted in years from the given day. */
	public RateCurve getCurve( Expiry asOf)
	{
		Map<Double, Double> byTerm = new TreeMap<Double, Double>();
		for (Map.Entry<Expiry, Double> e : ratesByMaturity.entrySet()) {
			byTerm.put( Expiry.getYearsTillExpiryWithIntegerDays( asOf, e.getKey()), e.getValue()); }
		return new RateCurve( byTerm);
	}
	
	
	
	@Override public String toString()
	{
		return currency + " " + ratesByMaturity;
	}
}
