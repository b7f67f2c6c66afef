package jfix;

import java.util.Collections;
import java.util.Set;

/**
 * What the server says about the account at logon: its id and whether it may trade.
 */
public class AccountInfo
{
	private final String m_accountId;
	private final boolean m_tradingEnabled;

	public AccountInfo(String accountId, boolean tradingEnabled)
	{
		m_accountId = accountId;
		m_tradingEnabled = tradingEnabled;
	}

	/** The ids of the accounts that the logon gave: the one account, or none when it has no id. */
	public Set<String> getAccountIds()
	{
		return m_accountId == null || m_accountId.isEmpty() ? Collections.<String>emptySet() : Collections.singleton(m_accountId);
	}

	public boolean isTradingEnabled()
	{
		return m_tradingEnabled;
	}

	@Override
	public String toString()
	{
		return m_accountId;
	}
}
