package jfix;

import jalrotor.def.AccountSpec;

/**
 * Starts or stops the synchronization of a managed account's partitions: kind 150 in 6040, the
 * account in tag 1, and 263 (SubscriptionRequestType) 1 to subscribe or 2 to unsubscribe. The
 * server answers with the account's entries.
 */
public class AccountSyncRequest extends FixRequest
{
	public static final int ACCOUNT_SYNC = 150;

	private final String m_accountId;
	private volatile boolean m_subscribe = true;

	private AccountSyncRequest(String accountId)
	{
		m_accountId = accountId;
	}

	public static AccountSyncRequest forAccount(AccountSpec spec)
	{
		return new AccountSyncRequest(spec.getAccountId());
	}

	public void setSubscribe(boolean subscribe)
	{
		m_subscribe = subscribe;
	}

	@Override
	public void writeFields(StringBuffer body)
	{
		appendField(body, 6040, ACCOUNT_SYNC);
		appendField(body, 1, m_accountId);
		appendField(body, 263, m_subscribe ? 1 : 2);
	}

	@Override
	public String toString()
	{
		return "AccountSyncRequest(" + m_accountId + (m_subscribe ? ", subscribe)" : ", unsubscribe)");
	}
}
