package jfix;

/**
 * The reference label that an order carries to the server, such as the bucket of a spread.
 */
public class ReferenceTag
{
	private final String m_value;

	public ReferenceTag(String value)
	{
		m_value = value;
	}

	public String getValue()
	{
		return m_value;
	}

	@Override
	public String toString()
	{
		return m_value;
	}
}
