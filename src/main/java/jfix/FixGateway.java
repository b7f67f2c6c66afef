package jfix;

/**
 * The session's link to the trading server: holds the account information the server sent,
 * null until it arrives.
 */
public class FixGateway
{
	private volatile AccountInfo m_accountInfo;

	public AccountInfo getAccountInfo()
	{
		return m_accountInfo;
	}

	public void setAccountInfo(AccountInfo accountInfo)
	{
		m_accountInfo = accountInfo;
	}
}
