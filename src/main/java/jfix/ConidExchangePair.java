package jfix;

import jclient.MarketDataContract;

/**
 * A contract id with the exchange its data comes from. An id of 0 or no exchange makes the pair
 * invalid.
 */
public class ConidExchangePair
{
	/** The exchange that stands for whichever exchange the server picks. */
	public static final String ANY_EXCHANGE = "ANYEXCH";

	private final int m_conid;
	private final String m_exchange;

	public ConidExchangePair(int conid, String exchange)
	{
		m_conid = conid;
		m_exchange = exchange;
	}

	public ConidExchangePair(MarketDataContract contract)
	{
		this(contract.conid(), contract.exchange());
	}

	/** A pair for the contract on any exchange. */
	public static ConidExchangePair forConid(int conid)
	{
		return new ConidExchangePair(conid, ANY_EXCHANGE);
	}

	public static ConidExchangePair ofConid(int conid)
	{
		return forConid(conid);
	}

	public int getConid()
	{
		return m_conid;
	}

	public String getExchange()
	{
		return m_exchange;
	}

	public boolean isValid()
	{
		return m_conid != 0 && m_exchange != null && !m_exchange.isEmpty();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof ConidExchangePair))
			return false;
		ConidExchangePair other = (ConidExchangePair) obj;
		return m_conid == other.m_conid
				&& (m_exchange == null ? other.m_exchange == null : m_exchange.equals(other.m_exchange));
	}

	@Override
	public int hashCode()
	{
		return m_conid * 31 + (m_exchange == null ? 0 : m_exchange.hashCode());
	}

	@Override
	public String toString()
	{
		return m_conid + "@" + m_exchange;
	}
}
