package jfix;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.ClientException;
import jclient.ConversionException;

/**
 * Converts amounts between currencies with the exchange rates the server sent, each given as
 * the value of one unit in US dollars.
 */
public final class CurrencyConverter extends RateSource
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

	@Override
	public double getRate(String currency)
	{
		Double rate = m_usdRates.get(currency);
		return rate == null ? Double.NaN : rate.doubleValue();
	}

	/**
	 * The amount in the target currency.
	 *
	 * @throws ConversionException when the rate of either currency is not known
	 */
	public double convert(String from, double amount, String to) throws ClientException
	{
		if (from == null || from.equals(to))
			return amount;
		Double fromRate = m_usdRates.get(from);
		Double toRate = m_usdRates.get(to);
		if (fromRate == null || toRate == null || toRate == 0.0)
			throw new ConversionException("No exchange rate from " + from + " to " + to);
		return amount * fromRate / toRate;
	}
}
