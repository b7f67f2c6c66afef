package jfix;

/**
 * The description of a contract to look up: its id when known, or its symbol, type, expiry,
 * strike, right, multiplier and currency; the size is that of the intended order.
 */
public class ContractRequest
{
	private int m_conid;
	private String m_symbol;
	private InstrumentDetails m_secType = InstrumentDetails.DEFAULT;
	private String m_expiry;
	private double m_strike;
	private String m_right;
	private int m_multiplier;
	private String m_currency;
	private int m_size;

	public void setConid(int conid)
	{
		m_conid = conid;
	}

	public void setSymbol(String symbol)
	{
		m_symbol = symbol;
	}

	public void setSecType(InstrumentDetails secType)
	{
		m_secType = secType;
	}

	public void setExpiry(String expiry)
	{
		m_expiry = expiry;
	}

	public void setStrike(double strike)
	{
		m_strike = strike;
	}

	/** The right as its code, "P" or "C". */
	public void setRight(String right)
	{
		m_right = right;
	}

	public void setMultiplier(int multiplier)
	{
		m_multiplier = multiplier;
	}

	public void setCurrency(String currency)
	{
		m_currency = currency;
	}

	public void setSize(int size)
	{
		m_size = size;
	}

	/**
	 * The security definition request for this contract: symbol and type, the id of the contract
	 * in 6008 when known, then expiry (200), strike (202), right (201), multiplier (231) and
	 * currency (15) where they are set.
	 */
	public SecDefRequest toSecDefRequest()
	{
		SecDefRequest request = new SecDefRequest()
		{
			@Override
			public void writeBody(StringBuffer sb)
			{
				super.writeBody(sb);
				appendField(sb, 200, m_expiry);
				if (m_strike != 0)
					appendField(sb, 202, m_strike);
				appendField(sb, 201, m_right);
				if (m_multiplier != 0)
					appendField(sb, 231, m_multiplier);
				appendField(sb, 15, m_currency);
			}
		};
		request.init(m_symbol, m_secType, null, m_conid);
		return request;
	}

	@Override
	public String toString()
	{
		return "ContractRequest(" + (m_conid != 0 ? m_conid + " " : "") + m_symbol + " " + m_secType + " " + m_expiry + " "
				+ m_strike + " " + m_right + " x" + m_multiplier + " " + m_currency + " size " + m_size + ")";
	}
}
