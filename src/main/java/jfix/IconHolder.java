package jfix;

/**
 * The currency conversion that the backtesting partitions and the price scans use: the session's {@link CurrencyConverter}.
 */
public final class IconHolder
{
	private IconHolder()
	{
	}

	public static CurrencyConverter getInstance()
	{
		return CurrencyConverter.getInstance();
	}
}
