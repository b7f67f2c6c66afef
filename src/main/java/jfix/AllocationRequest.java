package jfix;

/**
 * A request for the allocation details of an account or group, optionally for a named user:
 * the kind in 6040 (given by the allocation system), the key in tag 1 and the user in 553.
 */
public abstract class AllocationRequest extends FixRequest
{
	private final String m_key;
	private final String m_userName;

	protected AllocationRequest(String key)
	{
		this(key, null);
	}

	protected AllocationRequest(String key, String userName)
	{
		m_key = key;
		m_userName = userName;
	}

	/** The kind (6040) of the allocation system's requests. */
	protected abstract int getFieldTag();

	@Override
	public void writeFields(StringBuffer body)
	{
		appendField(body, 6040, getFieldTag());
		appendField(body, 1, m_key);
		appendField(body, 553, m_userName);
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "(" + m_key + (m_userName != null ? ", " + m_userName + ")" : ")");
	}
}
