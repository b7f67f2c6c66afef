package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * One account's line of an account list: the account, its value (net liquidation, in the
 * base currency), its details as the server wrote them and whether it may be chosen.
 */
public class AccountEntry
{
	private final AccountSpec m_accountSpec;
	private final double m_value;
	private final String m_details;
	private final boolean m_eligible;

	public AccountEntry(AccountSpec accountSpec, double value, String details, boolean eligible)
	{
		m_accountSpec = accountSpec;
		m_value = value;
		m_details = details;
		m_eligible = eligible;
	}

	public AccountSpec getAccountSpec()
	{
		return m_accountSpec;
	}

	public double getValue()
	{
		return m_value;
	}

	public String getDetails()
	{
		return m_details;
	}

	public boolean isEligible()
	{
		return m_eligible;
	}
}
