package com.ib.jolt.ref.dividend;

import com.ib.jolt.ref.interest.RateCurve;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.DontObfuscate;

import java.util.Map;
import java.util.TreeMap;

/**
 * The cash dividends an underlying is expected to pay, by ex-date.
 */
@DontObfuscate
public final class DividendSchedule
{
	private final TreeMap<Expiry, Double> amountsByExDate;
	
	
	
	public DividendSchedule( Map<Expiry, Double> amountsByExDate)
	{
		this.amountsByExDate = new TreeMap<Expiry, Double>( amountsByExDate);
	}
	
	
	
	/**
	 * The value at {@code from} of the dividends going ex after {@code from} up to and including
	 * {@code to}, each discounted with simple interest at the curve's rate for its term.
	 */
	public double presentValue( Expiry from, Expiry to, RateCurve curve)
	{
		double pv = 0;
		if (from.compareTo( to) >= 0) {
			return pv; }
		for (Map.Entry<Expiry, Double> e : amountsByExDate.subMap( from, false, to, true).entrySet()) {
			double years = Expiry.getYearsTillExpiryWithIntegerDays( from, e.getKey());
			pv += e.getValue() / (1.0 + years * curve.getRate( years));
		}
		return pv;
	}
	
	
	
	@Override public String toString()
	{
		return "DividendSchedule" + amountsByExDate;
	}
}
