package belvalio;

import java.io.Serializable;

/**
 * How often a feed is read again, in minutes.
 */
public final class RefreshInterval implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** The news feeds are read every 15 minutes unless the user chose otherwise. */
	public static final RefreshInterval RSS_DEFAULT_INTERVAL = new RefreshInterval(15);

	private int m_minutes;

	/** For reading saved settings. */
	private RefreshInterval()
	{
	}

	public RefreshInterval(int minutes)
	{
		m_minutes = minutes;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof RefreshInterval && ((RefreshInterval) obj).m_minutes == m_minutes;
	}

	@Override
	public int hashCode()
	{
		return m_minutes;
	}

	@Override
	public String toString()
	{
		return m_minutes + " min";
	}
}
