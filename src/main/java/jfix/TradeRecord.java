package jfix;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A trade as the server keeps it: its execution id, and the value and price of each contract it
 * moved, by contract key.
 */
public class TradeRecord
{
	private final String m_id;
	private final Map<String, Double> m_values;
	private final Map<String, Double> m_prices;

	public TradeRecord(String id, Map<String, Double> values, Map<String, Double> prices)
	{
		m_id = id;
		m_values = values == null ? Collections.<String, Double>emptyMap() : new HashMap<String, Double>(values);
		m_prices = prices == null ? Collections.<String, Double>emptyMap() : new HashMap<String, Double>(prices);
	}

	public String getId()
	{
		return m_id;
	}

	/** The value of the trade in each contract, by contract key. */
	public Map<String, Double> getValues()
	{
		return m_values;
	}

	/** The price of the trade in each contract, by contract key. */
	public Map<String, Double> getPrices()
	{
		return m_prices;
	}
}
