package elrelin;

/**
 * What is known of a security's description: the description itself and, where the contract has
 * one, its description in the local market's terms.
 */
public class SecurityDefinition
{
	private final String m_description;
	private final String m_localDescription;

	public SecurityDefinition(String description, String localDescription)
	{
		m_description = description;
		m_localDescription = localDescription;
	}

	public boolean hasDescription()
	{
		return m_description != null && !m_description.trim().isEmpty();
	}

	/** The description, as the description text formats it. */
	public Object descriptionData()
	{
		return m_description;
	}

	/** The local description, or null when the security has none. */
	public String localDescription()
	{
		return m_localDescription;
	}
}
