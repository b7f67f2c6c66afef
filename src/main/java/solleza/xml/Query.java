package solleza.xml;

import solleza.settings.PriceSource;

import java.util.concurrent.atomic.AtomicInteger;

import jconnection.service.ServiceKind;

import jfix.InstrumentDetails;

import jmdclient.HmdsRequestType;

import jutils.NumberUtils;

/**
 * A request to the historical market data server for one contract. Subclasses name other request
 * types; the base query asks for the bars of a price source.
 */
public class Query
{
	private static final AtomicInteger s_nextId = new AtomicInteger();

	private final String m_ownId = nextRequestId();
	private QuerySymbol m_querySymbol;
	private String m_contractId;
	private String m_symbol;
	private InstrumentDetails m_instrumentDetails;
	private PriceSource m_priceSource;
	private String m_source;
	private long m_startTime = Long.MIN_VALUE;
	private String m_barSize;
	private boolean m_intraday;

	/**
	 * A new id for a query or for the handler that will receive its reply.
	 */
	public static String nextRequestId()
	{
		return String.valueOf(s_nextId.incrementAndGet());
	}

	public ServiceKind service()
	{
		return ServiceKind.HMDS;
	}

	public HmdsRequestType requestType()
	{
		return HmdsRequestType.HISTORICAL_DATA;
	}

	public CancelQuery cancelQuery()
	{
		return new CancelQuery(requestId(), HmdsRequestType.HISTORICAL_DATA_CANCEL);
	}

	/**
	 * The id that the reply carries: the query symbol's when one is set, else the query's own.
	 */
	public String requestId()
	{
		return m_querySymbol != null ? m_querySymbol.getRequestId() : m_ownId;
	}

	public int conid()
	{
		return NumberUtils.toInt(m_contractId);
	}

	public String getContractId()
	{
		return m_contractId;
	}

	public void setContractId(String contractId)
	{
		m_contractId = contractId;
	}

	public String getSymbol()
	{
		return m_symbol;
	}

	public void setSymbol(String symbol)
	{
		m_symbol = symbol;
	}

	/**
	 * Tags the query with the symbol under which its reply is routed.
	 */
	public void setSymbol(QuerySymbol querySymbol)
	{
		m_querySymbol = querySymbol;
	}

	public QuerySymbol getQuerySymbol()
	{
		return m_querySymbol;
	}

	public InstrumentDetails getInstrumentDetails()
	{
		return m_instrumentDetails;
	}

	public void setInstrumentDetails(InstrumentDetails instrumentDetails)
	{
		m_instrumentDetails = instrumentDetails;
	}

	public PriceSource getPriceSource()
	{
		return m_priceSource;
	}

	public void setPriceSource(PriceSource priceSource)
	{
		m_priceSource = priceSource;
	}

	/**
	 * The API name of the data to show, e.g. "Trades" or "BidAsk".
	 */
	public String getSource()
	{
		return m_source;
	}

	public void setSource(String source)
	{
		m_source = source;
	}

	public void setStartTime(long startTime)
	{
		m_startTime = startTime;
	}

	public void setBarSize(String barSize)
	{
		m_barSize = barSize;
	}

	public void setIntraday(boolean intraday)
	{
		m_intraday = intraday;
	}

	/**
	 * Bar size, start and source in one short text, e.g. "5 secs from 1700000000000 Trades".
	 */
	public String getDescriptor()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(m_barSize != null ? m_barSize : (m_intraday ? "intraday" : "daily"));
		if (m_startTime != Long.MIN_VALUE)
			sb.append(" from ").append(m_startTime);
		if (m_source != null)
			sb.append(' ').append(m_source);
		return sb.toString();
	}

	@Override
	public String toString()
	{
		return "q(" + requestId() + " conid:" + m_contractId + " " + m_symbol + " " + getDescriptor() + ")";
	}
}
