package jalrotor.def;

/**
 * An account seen through a wealth management view: the spec of the account, with the id of the
 * view's configuration as the key that groups its accounts.
 */
public class WMAccountSpec extends AccountSpec
{
	private final String m_groupKey;

	public WMAccountSpec(String groupKey, String accountId)
	{
		super(accountId);
		m_groupKey = groupKey;
	}

	public String groupKey()
	{
		return m_groupKey;
	}

	@Override
	public boolean equals(Object obj)
	{
		return super.equals(obj) && obj instanceof WMAccountSpec
				&& String.valueOf(m_groupKey).equals(String.valueOf(((WMAccountSpec) obj).m_groupKey));
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() * 31 + String.valueOf(m_groupKey).hashCode();
	}
}
