package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * One value of an account as the server sends it: its key, such as "NetLiquidation", the value
 * as text and its currency.
 */
public class AccountValue
{
	private final AccountSpec m_account;
	private final String m_key;
	private final String m_value;
	private final String m_currency;

	public AccountValue(AccountSpec account, String key, String value, String currency)
	{
		m_account = account;
		m_key = key;
		m_value = value;
		m_currency = currency;
	}

	public AccountSpec getAccount()
	{
		return m_account;
	}

	public String getKey()
	{
		return m_key;
	}

	public String getValue()
	{
		return m_value;
	}

	public String getCurrency()
	{
		return m_currency;
	}
}
