package belvalio.chart.share;

import java.io.Serializable;

/**
 * A group of charts that share their settings (markers, drawings); charts of the same group name
 * are in the same group.
 */
public final class ShareGroup implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String m_name;

	public ShareGroup(String name)
	{
		m_name = name != null ? name : "";
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof ShareGroup && m_name.equals(((ShareGroup) obj).m_name);
	}

	@Override
	public int hashCode()
	{
		return m_name.hashCode();
	}

	@Override
	public String toString()
	{
		return m_name;
	}
}
