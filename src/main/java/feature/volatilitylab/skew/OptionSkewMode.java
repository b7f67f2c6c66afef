package feature.volatilitylab.skew;

/**
 * The ways the option skew chart shows the implied volatility of a chain.
 */
public enum OptionSkewMode
{
	/** Several expiries of one underlying side by side. */
	MULTIEXPIRY,
	/** One expiry as it was on several days. */
	TIMELAPSE,
	/** One expiry of several underlyings. */
	COMPARISON
}
