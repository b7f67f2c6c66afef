package jfix;

import jalrotor.def.AccountSpec;

/**
 * What an answer about an account's models tells first: the account, or the model of an account,
 * that it is about.
 */
public class ModelAccounts
{
	private final AccountSpec m_accountSpec;

	public ModelAccounts(AccountSpec accountSpec)
	{
		m_accountSpec = accountSpec;
	}

	public AccountSpec getAccountSpec()
	{
		return m_accountSpec;
	}
}
