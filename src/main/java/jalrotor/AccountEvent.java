package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * Tells which account a change is about.
 */
public class AccountEvent
{
	private final AccountSpec m_spec;

	public AccountEvent(AccountSpec spec)
	{
		m_spec = spec;
	}

	public AccountSpec getSpec()
	{
		return m_spec;
	}

	public AccountSpec getAccount()
	{
		return m_spec;
	}
}
