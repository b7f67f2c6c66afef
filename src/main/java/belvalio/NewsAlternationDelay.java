package belvalio;

import java.io.Serializable;

/**
 * How long each headline stays before the next one shows where headlines alternate, in seconds.
 */
public final class NewsAlternationDelay implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static final NewsAlternationDelay ALTERNATION_DELAY_DEFAULT = new NewsAlternationDelay(5);

	private int m_seconds;

	/** For reading saved settings. */
	private NewsAlternationDelay()
	{
	}

	public NewsAlternationDelay(int seconds)
	{
		m_seconds = seconds;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof NewsAlternationDelay && ((NewsAlternationDelay) obj).m_seconds == m_seconds;
	}

	@Override
	public int hashCode()
	{
		return m_seconds;
	}

	@Override
	public String toString()
	{
		return m_seconds + " s";
	}
}
