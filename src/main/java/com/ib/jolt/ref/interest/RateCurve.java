package com.ib.jolt.ref.interest;

import com.ib.jolt.util.DontObfuscate;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * Interest rates by term in years. Between two terms the rate is interpolated linearly; before
 * the first and after the last term it stays flat.
 */
@DontObfuscate
public final class RateCurve
{
	private final NavigableMap<Double, Double> ratesByTerm;
	
	
	
	/** @param ratesByTerm yearly rates keyed by term in years; at least one */
	public RateCurve( Map<Double, Double> ratesByTerm)
	{
		if (ratesByTerm.isEmpty()) {
			throw new IllegalArgumentException( "empty rate curve"); }
		this.ratesByTerm = new TreeMap<Double, Double>( ratesByTerm);
	}
	
	
	
	/** The yearly rate for a term in years. */
	public double getRate( double years)
	{
		Map.Entry<Double, Double> lo = ratesByTerm.floorEntry( years);
		Map.Entry<Double, Double> hi = ratesByTerm.ceilingEntry( years);
		if (lo == null) {
			return hi.getValue(); }
		if (hi == null || lo.getKey().equals( hi.getKey())) {
			return lo.getValue(); }
		double w = (years - lo.getKey()) / (hi.getKey() - lo.getKey());
		return lo.getValue() + w * (hi.getValue() - lo.getValue());
	}
	
	
	
	@Override public String toString()
	{
		return "RateCurve" + ratesByTerm;
	}
}
