package jalrotor;

/**
 * One row of an account table: the key of the account value that it shows and its title.
 */
public class AccountRowSpec
{
	private final String m_key;
	private final String m_title;

	public AccountRowSpec(String key, String title)
	{
		m_key = key;
		m_title = title;
	}

	public String getKey()
	{
		return m_key;
	}

	public String getTitle()
	{
		return m_title;
	}

	@Override
	public String toString()
	{
		return m_title;
	}
}
