package jfix;

/**
 * The key of a group of fields in an option chain answer: contract id, symbol (or primary
 * exchange), exchange, security id and currency (or local symbol). Keys are equal when all parts are.
 */
public final class ContractKey
{
	private final int m_conId;
	private final String m_symbol;
	private final String m_exchange;
	private final String m_secId;
	private final String m_currency;

	public ContractKey(int conId, String symbol, String exchange, String secId, String currency)
	{
		m_conId = conId;
		m_symbol = symbol;
		m_exchange = exchange;
		m_secId = secId;
		m_currency = currency;
	}

	public int getConId()
	{
		return m_conId;
	}

	public String getSymbol()
	{
		return m_symbol;
	}

	public String getExchange()
	{
		return m_exchange;
	}

	/** The same key on another exchange. */
	public ContractKey withExchange(String exchange)
	{
		return new ContractKey(m_conId, m_symbol, exchange, m_secId, m_currency);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof ContractKey))
			return false;
		ContractKey other = (ContractKey) obj;
		return m_conId == other.m_conId && eq(m_symbol, other.m_symbol) && eq(m_exchange, other.m_exchange)
				&& eq(m_secId, other.m_secId) && eq(m_currency, other.m_currency);
	}

	private static boolean eq(String a, String b)
	{
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode()
	{
		int h = m_conId;
		for (String s : new String[] { m_symbol, m_exchange, m_secId, m_currency })
			h = h * 31 + (s == null ? 0 : s.hashCode());
		return h;
	}

	@Override
	public String toString()
	{
		return m_conId + "/" + m_symbol + "/" + m_exchange + "/" + m_secId + "/" + m_currency;
	}
}
