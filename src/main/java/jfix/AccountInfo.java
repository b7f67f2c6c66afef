package jfix;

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
