package com.ib.jolt.ref;

import com.ib.jolt.util.DontObfuscate;

/**
 * A fitted implied volatility curve over strikes.
 */
@DontObfuscate
public interface IvCurveFit
{
	/** The forward price of the underlying that the fit was made for. */
	double getForwardPrice();
	
	
	/** The fitted implied volatility at the strike. */
	double getIV( double strike);
}
