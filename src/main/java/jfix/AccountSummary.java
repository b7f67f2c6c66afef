package jfix;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What the server says about an account's structure: its codes, the sub-accounts under it and
 * whether it is closed or frozen.
 */
public class AccountSummary
{
	private final String m_primaryCode;
	private final String m_secondaryCode;
	private final List<String> m_subAccounts;
	private final boolean m_closed;
	private final boolean m_frozen;
	private final Set<String> m_symbols = Collections.synchronizedSet(new LinkedHashSet<String>());

	public AccountSummary(String primaryCode, String secondaryCode, List<String> subAccounts, boolean closed,
			boolean frozen)
	{
		m_primaryCode = primaryCode;
		m_secondaryCode = secondaryCode;
		m_subAccounts = subAccounts == null ? Collections.<String>emptyList() : subAccounts;
		m_closed = closed;
		m_frozen = frozen;
	}

	public String getPrimaryCode()
	{
		return m_primaryCode;
	}

	public String getSecondaryCode()
	{
		return m_secondaryCode;
	}

	public List<String> getSubAccounts()
	{
		return m_subAccounts;
	}

	/** True for an account with accounts under it. */
	public boolean isMultiLevel()
	{
		return !m_subAccounts.isEmpty();
	}

	/** The symbols that the account holds positions in, as far as the server has reported them. */
	public Set<String> getSymbols()
	{
		synchronized (m_symbols)
		{
			return Collections.unmodifiableSet(new LinkedHashSet<String>(m_symbols));
		}
	}

	public boolean isClosed()
	{
		return m_closed;
	}

	public boolean isFrozen()
	{
		return m_frozen;
	}
}
