package com.ib.jolt.ref;

import com.ib.jolt.util.DontObfuscate;

import java.util.Arrays;

/**
 * Implied volatility as a polynomial in log-moneyness: iv(k) = c0 + c1 x + c2 x^2 + ..., with
 * x = ln(k / forward), fitted over a strike range.
 */
@DontObfuscate
public final class PolynomialFit
	implements IvCurveFit, StrikeRange
{
	private final double minStrike;
	private final double maxStrike;
	private final double forwardPrice;
	private final double[] coefficients;
	
	
	
	public PolynomialFit( double minStrike, double maxStrike, double forwardPrice, double[] coefficients)
	{
		this.minStrike = minStrike;
		this.maxStrike = maxStrike;
		this.forwardPrice = forwardPrice;
		this.coefficients = coefficients.clone();
	}
	
	
	
	@Override public double getMinStrike()
	{
		return minStrike;
	}
	
	
	@Override public double getMaxStrike()
	{
		return maxStrike;
	}
	
	
	@Override public double getForwardPrice()
	{
		return forwardPrice;
	}
	
	
	/** The coefficients, constant term first. */
	public double[] getCoefficients()
	{
		return coefficients.clone();
	}
	
	
	@Override public double getIV( double strike)
	{
		double x = Math.log( strike / forwardPrice);
		double iv = 0;
		for (int i = coefficients.length - 1; i >= 0; i--) {
			iv = iv * x + coefficients[i]; }
		return iv;
	}
	
	
	
	@Override public String toString()
	{
		return "PolynomialFit[" + minStrike + ".." + maxStrike + " fwd=" + forwardPrice + " " + Arrays.toString( coefficients) + "]";
	}
}
