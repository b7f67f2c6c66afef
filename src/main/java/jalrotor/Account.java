package jalrotor;

/**
 * An account of the user, by its id and the name it is shown with.
 */
public class Account
{
	private final String m_id;
	private final String m_name;

	public Account(String id, String name)
	{
		m_id = id;
		m_name = name;
	}

	/** The name shown for the account; its id when it has no name. */
	public String getName()
	{
		return m_name != null ? m_name : m_id;
	}

	@Override
	public String toString()
	{
		return getName();
	}
}
