package jfix;

import jalrotor.def.AccountSpec;

/**
 * One changed value of an account's balances: the field's name, for example "NetLiquidation" or
 * "NetLiquidation-S" for a segment, its value and its state (0 when current, higher values for
 * stale or estimated data).
 */
public class AccountUpdate extends ModelAccounts
{
	private final String m_fieldName;
	private final String m_value;
	private final int m_state;

	public AccountUpdate(AccountSpec accountSpec, String fieldName, String value, int state)
	{
		super(accountSpec);
		m_fieldName = fieldName;
		m_value = value;
		m_state = state;
	}

	public String getFieldName()
	{
		return m_fieldName;
	}

	/** The value as sent, or null when the field was cleared. */
	public String getValue()
	{
		return m_value;
	}

	public int getState()
	{
		return m_state;
	}
}
