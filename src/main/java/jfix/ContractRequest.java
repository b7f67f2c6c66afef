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

	@Override
	public String toString()
	{
		return "ContractRequest(" + (m_conid != 0 ? m_conid + " " : "") + m_symbol + " " + m_secType + " " + m_expiry + " "
				+ m_strike + " " + m_right + " x" + m_multiplier + " " + m_currency + " size " + m_size + ")";
	}
}
