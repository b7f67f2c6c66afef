package com.ib.jolt.ref;

import com.ib.jolt.ref.Volatility.VolUnit;
import com.ib.jolt.util.DontObfuscate;

/**
 * A fitted implied volatility curve with what it was fitted as: the kind of fit, the unit of its
 * volatilities and the market status when it was made.
 */
@DontObfuscate
public final class IVFitCurve
{
	/** The kind of fit. */
	@DontObfuscate
	public enum FitType
	{
		Polynomial
	}
	
	
	
	private final FitType fitType;
	private final VolUnit volUnit;
	private final MarketStatus status;
	private final IvCurveFit fit;
	
	
	
	public IVFitCurve( FitType fitType, VolUnit volUnit, MarketStatus status, IvCurveFit fit)
	{
		this.fitType = fitType;
		this.volUnit = volUnit;
		this.status = status;
		this.fit = fit;
	}
	
	
	
	public IvCurveFit getFit()
	{
		return fit;
	}
	
	
	public MarketStatus getStatus()
	{
		return status;
	}
	
	
	public double getForwardPrice()
	{
		return fit.getForwardPrice();
	}
	
	
	/** The fitted volatility at the strike, in this curve's unit. */
	public double getFittedIV( double strike)
	{
		return fit.getIV( strike);
	}
	
	
	
	@Override public String toString()
	{
		return "IVFitCurve[" + fitType + " " + volUnit + " " + status + " " + fit + "]";
	}
}
