package jfix;

/**
 * The currency conversion that the backtesting scans use: the session's {@link CurrencyConverter}.
 */
public final class FXConverterService
{
	private FXConverterService()
	{
	}

	public static CurrencyConverter getInstance()
	{
		return CurrencyConverter.getInstance();
	}
}
