package com.ib.jolt.math;

import com.ib.jolt.util.DontObfuscate;

/**
 * Normal (Gaussian) distribution of a given mean and standard deviation.
 */
@DontObfuscate
public final class NormalDistribution
{
	private static final double ROOT_TWO_PI = Math.sqrt( 2 * Math.PI);
	
	private final double mean;
	private final double deviation;
	
	
	
	public NormalDistribution( double mean, double deviation)
	{
		this.mean = mean;
		this.deviation = deviation;
	}
	
	
	
	public double getMean()
	{
		return mean;
	}
	
	
	public double getDeviation()
	{
		return deviation;
	}
	
	
	/** The probability density at x. */
	public double getProbDensity( double x)
	{
		double z = (x - mean) / deviation;
		return Math.exp( -0.5 * z * z) / (deviation * ROOT_TWO_PI);
	}
}
