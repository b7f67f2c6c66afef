package jfix;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Converts amounts between currencies with the exchange rates the server sent, each given as
 * the value of one unit in US dollars.
 */
public final class CurrencyConverter
{
	private static final CurrencyConverter INSTANCE = new CurrencyConverter();

	private final Map<String, Double> m_usdRates = new ConcurrentHashMap<String, Double>();

	private CurrencyConverter()
	{
		m_usdRates.put("USD", 1.0);
	}

	public static CurrencyConverter getInstance()
	{
		return INSTANCE;
	}

	/** Records the dollar value of one unit of the currency. */
	public void setRate(String currency, double usdValue)
	{
		m_usdRates.put(currency, usdValue);
	}

	/** The amount in the target currency; NaN when a rate is not known. */
	public double convert(String from, double amount, String to)
	{
		if (from == null || from.equals(to))
			return amount;
		Double fromRate = m_usdRates.get(from);
		Double toRate = m_usdRates.get(to);
		if (fromRate == null || toRate == null || toRate == 0.0)
			return Double.NaN;
		return amount * fromRate / toRate;
	}
}
