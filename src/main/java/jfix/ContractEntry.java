package jfix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jutils.ErrorLog;

/**
 * One entry of an option parameters answer: an underlying on an exchange group. The children by
 * primary exchange are not needed by option chains. Its fields per
 * contract key give the expiries and strikes (6997: "expiry,expiry...;strike,strike...", an
 * expiry ending in N being non-regular), the currency (15) and the market rule id (6031).
 */
public class ContractEntry implements Response
{
	public static final int EXPIRIES_AND_STRIKES = 6997;
	public static final int CURRENCY = 15;
	public static final int MARKET_RULE = 6031;

	private final TextCodec m_base;
	private final SpecRef m_nested;
	private final Map<ContractKey, TextCodec> m_fields;
	private final Set<String> m_exchanges;

	public ContractEntry(TextCodec base, SpecRef nested, Map<ContractKey, TextCodec> children,
			Map<ContractKey, TextCodec> fields, Set<String> exchanges)
	{
		m_base = base;
		m_nested = nested;
		m_fields = fields != null ? fields : Collections.<ContractKey, TextCodec>emptyMap();
		m_exchanges = exchanges;
	}

	/** The group nested in this entry, or null when it has none. */
	public SpecRef getNested()
	{
		return m_nested;
	}

	/** The contract id of the underlying: the entry's 6008, else that of its first key. */
	public int getContractId()
	{
		int id = m_base.getInt(6008);
		if (id == 0 && !m_fields.isEmpty())
			id = m_fields.keySet().iterator().next().getConId();
		return id;
	}

	/** The symbol of the underlying: the entry's 55, else that of its first key. */
	public String getSymbol()
	{
		String symbol = m_base.getString(55);
		if (symbol == null && !m_fields.isEmpty())
			symbol = m_fields.keySet().iterator().next().getSymbol();
		return symbol;
	}

	/** The exchanges that the combined exchange of the entry stands for; may be null. */
	public Set<String> getExchanges()
	{
		return m_exchanges;
	}

	public Map<ContractKey, List<ExpiryEntry>> getExpiryDates()
	{
		Map<ContractKey, List<ExpiryEntry>> result = new LinkedHashMap<ContractKey, List<ExpiryEntry>>();
		for (Map.Entry<ContractKey, TextCodec> e : m_fields.entrySet())
		{
			List<ExpiryEntry> expiries = new ArrayList<ExpiryEntry>();
			for (String expiry : ErrorLog.split(part(e.getValue(), 0), ","))
			{
				boolean nonRegular = expiry.endsWith("N");
				expiries.add(new ExpiryEntry(nonRegular ? expiry.substring(0, expiry.length() - 1) : expiry,
						nonRegular ? ExpiryPair.ExpiryType.NON_REGULAR : ExpiryPair.ExpiryType.REGULAR));
			}
			result.put(e.getKey(), expiries);
		}
		return result;
	}

	public Map<ContractKey, List<Double>> getStrikes()
	{
		Map<ContractKey, List<Double>> result = new LinkedHashMap<ContractKey, List<Double>>();
		for (Map.Entry<ContractKey, TextCodec> e : m_fields.entrySet())
		{
			List<Double> strikes = new ArrayList<Double>();
			for (String strike : ErrorLog.split(part(e.getValue(), 1), ","))
			{
				double value = TextCodec.parseDouble(strike);
				if (!Double.isNaN(value))
					strikes.add(value);
			}
			result.put(e.getKey(), strikes);
		}
		return result;
	}

	public Map<ContractKey, String> getCurrencies()
	{
		return valuesOf(CURRENCY);
	}

	/** The market rule id of each key. */
	public Map<ContractKey, String> getMarketRules()
	{
		return valuesOf(MARKET_RULE);
	}

	private Map<ContractKey, String> valuesOf(int tag)
	{
		Map<ContractKey, String> result = new LinkedHashMap<ContractKey, String>();
		for (Map.Entry<ContractKey, TextCodec> e : m_fields.entrySet())
			result.put(e.getKey(), e.getValue().getString(tag));
		return result;
	}

	/** The part of the 6997 value before (0) or after (1) the ';'. */
	private static String part(TextCodec fields, int index)
	{
		String value = fields.getString(EXPIRIES_AND_STRIKES);
		if (value == null)
			return "";
		int sep = value.indexOf(';');
		if (index == 0)
			return sep < 0 ? value : value.substring(0, sep);
		return sep < 0 ? "" : value.substring(sep + 1);
	}

	@Override
	public String toString()
	{
		return "ContractEntry(" + getSymbol() + ", " + m_fields.keySet() + ")";
	}
}
