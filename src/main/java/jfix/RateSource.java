package jfix;

/**
 * A source of exchange rates, each the value of one unit of a currency in US dollars.
 */
public abstract class RateSource
{
	/** The rates of the session, as the server sent them. */
	public static RateSource getInstance()
	{
		return CurrencyConverter.getInstance();
	}

	/** The dollar value of one unit of the currency; NaN when its rate is not known. */
	public abstract double getRate(String currency);
}
