package jfix;

import java.math.BigDecimal;

/**
 * A dividend of an underlying as the server gives it: the amount, its ex-date (yyyyMMdd) and
 * whether the company has confirmed it or it is only projected.
 */
public class DividendInfo
{
	private final BigDecimal m_amount;
	private final boolean m_confirmed;
	private final String m_date;

	public DividendInfo(BigDecimal amount, boolean confirmed, String date)
	{
		m_amount = amount;
		m_confirmed = confirmed;
		m_date = date;
	}

	public BigDecimal getAmount()
	{
		return m_amount;
	}

	public boolean isConfirmed()
	{
		return m_confirmed;
	}

	/** The ex-date, yyyyMMdd. */
	public String getDate()
	{
		return m_date;
	}
}
