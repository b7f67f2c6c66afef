package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * Tells that the selected account changed, and to which.
 */
public class AccountChangeEvent
{
	private final AccountSpec m_accountSpec;

	public AccountChangeEvent(AccountSpec accountSpec)
	{
		m_accountSpec = accountSpec;
	}

	public AccountSpec getAccountSpec()
	{
		return m_accountSpec;
	}
}
