package jfix;

import jalrotor.def.AccountSpec;

/**
 * Base of the application requests about an account's positions and contracts. A request made
 * for an account carries its request type and whether it subscribes to updates or asks once.
 */
public abstract class FixPositionMessageBase extends FixMessageBase
{
	private final String m_requestType;
	private final AccountSpec m_accountSpec;
	private boolean m_subscribe = true;

	protected FixPositionMessageBase()
	{
		this(null, null);
	}

	protected FixPositionMessageBase(String requestType, AccountSpec accountSpec)
	{
		m_requestType = requestType;
		m_accountSpec = accountSpec;
	}

	public String getRequestType()
	{
		return m_requestType;
	}

	public AccountSpec getAccountSpec()
	{
		return m_accountSpec;
	}

	/** True, the default, to keep receiving updates; false to ask once or to stop. */
	public boolean isSubscribe()
	{
		return m_subscribe;
	}

	public void setSubscribe(boolean subscribe)
	{
		m_subscribe = subscribe;
	}
}
