package belvalio.chart;

/**
 * The values that chart data can be asked for.
 */
public enum ChartKey
{
	/** The contract that the chart shows, or its first contract; a MarketDataContract or null. */
	CONTRACT
}
