package jfix;

import jalrotor.def.AccountSpec;

/**
 * An account or allocation group that an order can be placed for, by its code.
 */
public class AllocationAccount extends AccountSpec
{
	private final String m_code;
	private final boolean m_group;

	public AllocationAccount(String code, boolean group)
	{
		super(code);
		m_code = code;
		m_group = group;
	}

	public String getCode()
	{
		return m_code;
	}

	public String getId()
	{
		return m_code;
	}

	/**
	 * The code of the route that the account's orders are allocated to, one of
	 * {@link RouteCodes#ROUTE_CODES}; the accounts of this client name none, so it is
	 * {@link RouteCodes#UNKNOWN_CODE} and the allocation method of the settings applies.
	 */
	public char getAllocationCode()
	{
		return RouteCodes.UNKNOWN_CODE;
	}

	/** True for an allocation group, which spreads an order over several accounts. */
	@Override
	public boolean isGroup()
	{
		return m_group;
	}

	/** An account is known by its code; a group has to be turned into its account spec first. */
	public boolean isResolved()
	{
		return !m_group;
	}

	public AccountSpec resolve()
	{
		return new AccountSpec(m_code);
	}

	@Override
	public String toString()
	{
		return m_code;
	}
}
