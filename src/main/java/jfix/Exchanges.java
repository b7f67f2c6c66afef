package jfix;

import jutils.ErrorLog;

/**
 * What kind of exchange an exchange name stands for.
 */
public final class Exchanges
{
	private Exchanges()
	{
	}

	/**
	 * True for a primary exchange, one that lists contracts: a name that is given and names none
	 * of the routers (smart routing, an algo, a dark pool or a directed venue).
	 */
	public static boolean isPrimary(String exchange)
	{
		return !ErrorLog.isEmpty(exchange) && !ExchangeNames.isSmartOrBest(exchange) && !ExchangeNames.isDarkExchange(exchange)
				&& !ExchangeNames.isRoutableVenue(exchange);
	}
}
