package jfix;

/**
 * An issuer of bonds: its id, by which its issues are requested, its name and its description.
 */
public class Issuer
{
	private final String m_issuerId;
	private final String m_name;
	private final String m_description;

	public Issuer(String issuerId, String name, String description)
	{
		m_issuerId = issuerId;
		m_name = name;
		m_description = description;
	}

	public String getIssuerId()
	{
		return m_issuerId;
	}

	public String getName()
	{
		return m_name;
	}

	public String getDescription()
	{
		return m_description;
	}

	@Override
	public String toString()
	{
		return m_name;
	}
}
