package jfix;

/**
 * What the server says about how an account may be used: a restricted account shows a reduced
 * balance.
 */
public class AccountAttributes
{
	private final String m_accountId;
	private final boolean m_restricted;

	public AccountAttributes(String accountId, boolean restricted)
	{
		m_accountId = accountId;
		m_restricted = restricted;
	}

	public boolean isRestricted()
	{
		return m_restricted;
	}

	@Override
	public String toString()
	{
		return m_accountId;
	}
}
