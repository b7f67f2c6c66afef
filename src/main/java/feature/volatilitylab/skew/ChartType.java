package feature.volatilitylab.skew;

/**
 * What the horizontal axis of the skew chart shows.
 */
public enum ChartType
{
	/** The strike prices. */
	STRIKE,
	/** The strikes relative to the underlying price. */
	MONEYNESS
}
