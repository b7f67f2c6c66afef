package jfix;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A security definition request (35=c) by symbol or by issuer: request id in 320, symbol in 55,
 * security type in 167, exchange in 207, local symbol in 6035, the underlying's contract id in 6008
 * when known, the issuer in 6240 and its description in 107. The answer carries the request id back.
 */
public class SecDefRequest extends RequestIdMessageBase
{
	public static final int ISSUER_ID = 6240;

	private static final AtomicInteger s_nextId = new AtomicInteger(1);

	private String m_symbol;
	private InstrumentDetails m_secType = InstrumentDetails.DEFAULT;
	private String m_exchange;
	private String m_localSymbol;
	private int m_contractId;
	private String m_issuerId;
	private String m_description;

	public SecDefRequest()
	{
		super(ServerEntry.lookupMessageType("FixSecDefReqByIdTypeValue"), "D" + s_nextId.getAndIncrement());
	}

	/** A request for the definitions of the symbol's instruments of the type on the exchange. */
	public static SecDefRequest create(String symbol, InstrumentDetails secType, String exchange, int contractId)
	{
		SecDefRequest request = new SecDefRequest();
		request.init(symbol, secType, exchange, contractId);
		return request;
	}

	protected void init(String symbol, InstrumentDetails secType, String exchange, int contractId)
	{
		m_symbol = symbol;
		setSecType(secType);
		m_exchange = exchange;
		m_contractId = contractId;
	}

	public void setIssuerId(String issuerId)
	{
		m_issuerId = issuerId;
	}

	public void setLocalSymbol(String localSymbol)
	{
		m_localSymbol = localSymbol;
	}

	public void setDescription(String description)
	{
		m_description = description;
	}

	public void setSecType(InstrumentDetails secType)
	{
		m_secType = secType != null ? secType : InstrumentDetails.DEFAULT;
	}

	@Override
	public void writeBody(StringBuffer sb)
	{
		writeHeader(sb);
		appendField(sb, 55, m_symbol);
		if (m_secType != InstrumentDetails.DEFAULT)
			appendField(sb, 167, m_secType.getFixValue());
		appendField(sb, 207, m_exchange);
		appendField(sb, 6035, m_localSymbol);
		if (m_contractId != 0)
			appendField(sb, 6008, m_contractId);
		appendField(sb, ISSUER_ID, m_issuerId);
		appendField(sb, 107, m_description);
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "(" + getRequestId() + ", " + (m_issuerId != null ? "issuer " + m_issuerId : m_symbol)
				+ " " + m_secType + " " + m_exchange + ")";
	}
}
