package jfix;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request for a contract by a security id (CUSIP, ISIN ...) instead of by symbol. Each query
 * gets its own request id, which the server's answer carries back.
 */
public class SecurityIdQuery
{
	/** The kinds of security id, with their FIX value (tag 22). */
	public enum IdType
	{
		CUSIP("1"),
		SEDOL("2"),
		ISIN("4");

		private final String m_fixValue;

		private IdType(String fixValue)
		{
			m_fixValue = fixValue;
		}

		public String fixValue()
		{
			return m_fixValue;
		}
	}

	private static final AtomicInteger s_nextId = new AtomicInteger(1);

	private final int m_requestId = s_nextId.getAndIncrement();
	private IdType m_idType = IdType.CUSIP;
	private String m_idValue;
	private String m_exchange;
	private String m_listingExchange;
	private InstrumentDetails m_secType = InstrumentDetails.DEFAULT;
	private String m_currency;

	public SecurityIdQuery()
	{
	}

	public int getRequestId()
	{
		return m_requestId;
	}

	public IdType getIdType()
	{
		return m_idType;
	}

	public void setIdType(IdType idType)
	{
		m_idType = idType;
	}

	public String getIdValue()
	{
		return m_idValue;
	}

	public void setIdValue(String idValue)
	{
		m_idValue = idValue;
	}

	public String getExchange()
	{
		return m_exchange;
	}

	public void setExchange(String exchange)
	{
		m_exchange = exchange;
	}

	public String getListingExchange()
	{
		return m_listingExchange;
	}

	public void setListingExchange(String listingExchange)
	{
		m_listingExchange = listingExchange;
	}

	public InstrumentDetails getSecType()
	{
		return m_secType;
	}

	public void setSecType(InstrumentDetails secType)
	{
		m_secType = secType;
	}

	public String getCurrency()
	{
		return m_currency;
	}

	public void setCurrency(String currency)
	{
		m_currency = currency;
	}
}
