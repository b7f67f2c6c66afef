package jfix;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * An account's cash balances by currency code; a currency without a balance gives null.
 */
public class CurrencyBalances extends LinkedHashMap<String, Double>
{
	private static final long serialVersionUID = 1L;

	public Double getBalance(String currency)
	{
		return get(currency);
	}

	public Set<String> getCurrencies()
	{
		return keySet();
	}
}
