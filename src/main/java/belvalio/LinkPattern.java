package belvalio;

import java.io.Serializable;

/**
 * A link of the news feeds: its name and the URL pattern that a tag (symbol, topic) is put into.
 */
public class LinkPattern implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String m_name;
	private final String m_pattern;

	/** For reading saved settings. */
	private LinkPattern()
	{
		this(null, null);
	}

	public LinkPattern(String name, String pattern)
	{
		m_name = name;
		m_pattern = pattern;
	}

	/** The URL pattern, with {0} where the tag goes. */
	public String getPattern()
	{
		return m_pattern;
	}

	@Override
	public String toString()
	{
		return m_name + "=" + m_pattern;
	}
}
