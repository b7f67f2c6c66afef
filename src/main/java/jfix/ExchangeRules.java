package jfix;

/**
 * Which exchanges of an option chain answer get contracts: the pseudo exchanges are excluded,
 * and SMART stands for its whole combine group.
 */
public final class ExchangeRules
{
	private ExchangeRules()
	{
	}

	/** The pseudo exchanges (none, any, market data only) never get contracts. */
	public static boolean isExcluded(String exchange)
	{
		return exchange == null || ExchangeNames.EMPTY_EXCHANGE.equals(exchange) || ExchangeNames.ANYEXCH.equals(exchange)
				|| ExchangeNames.MDEXCH.equals(exchange);
	}

	/** Whether the exchange routes to several exchanges, each of which gets the same contracts. */
	public static boolean isCombined(String exchange)
	{
		return ExchangeNames.SMART.equals(exchange);
	}
}
