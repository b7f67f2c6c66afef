package jfix;

/**
 * Identifies a security definition request: a symbol on an exchange. Equal keys share one
 * request.
 */
public class SecDefKey
{
	private final String m_symbol;
	private final String m_exchange;

	protected SecDefKey(String symbol, String exchange)
	{
		m_symbol = symbol;
		m_exchange = exchange;
	}

	public static SecDefKey of(String symbol, String exchange)
	{
		return new SecDefKey(symbol, exchange);
	}

	public String getSymbol()
	{
		return m_symbol;
	}

	public String getExchange()
	{
		return m_exchange;
	}

	/** The request that asks the server for the combo definitions of the symbol at the exchange. */
	public SecDefRequest toSecDefRequest()
	{
		return SecDefRequest.create(m_symbol, InstrumentDetails.COMBO, m_exchange, 0);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof SecDefKey))
			return false;
		SecDefKey other = (SecDefKey) obj;
		return String.valueOf(m_symbol).equals(String.valueOf(other.m_symbol))
				&& String.valueOf(m_exchange).equals(String.valueOf(other.m_exchange));
	}

	@Override
	public int hashCode()
	{
		return String.valueOf(m_symbol).hashCode() * 31 + String.valueOf(m_exchange).hashCode();
	}

	@Override
	public String toString()
	{
		return m_symbol + "@" + m_exchange;
	}
}
