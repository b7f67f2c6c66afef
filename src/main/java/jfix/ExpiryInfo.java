package jfix;

import java.util.List;

/**
 * The expiries of an underlying's options (yyyyMMdd): those of its own chain, those of a secondary
 * chain (used when the own chain has none) and the non-regular ones. A list is null when the
 * server sent none.
 */
public class ExpiryInfo
{
	private final List<String> m_expiries;
	private final List<String> m_secondaryExpiries;
	private final List<String> m_nonRegularExpiries;

	public ExpiryInfo(List<String> expiries, List<String> secondaryExpiries, List<String> nonRegularExpiries)
	{
		m_expiries = expiries;
		m_secondaryExpiries = secondaryExpiries;
		m_nonRegularExpiries = nonRegularExpiries;
	}

	public List<String> getExpiries()
	{
		return m_expiries;
	}

	public List<String> getSecondaryExpiries()
	{
		return m_secondaryExpiries;
	}

	public List<String> getNonRegularExpiries()
	{
		return m_nonRegularExpiries;
	}
}
