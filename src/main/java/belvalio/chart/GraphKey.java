package belvalio.chart;

import solleza.settings.PriceSource;

/**
 * The key of a graph in the graphs of a chart: the name of the series and the source of its
 * prices. Two keys are equal when both are.
 */
public final class GraphKey
{
	private final String m_name;
	private final PriceSource m_source;

	GraphKey(String name, PriceSource source)
	{
		m_name = name != null ? name : "";
		m_source = source;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof GraphKey))
			return false;
		GraphKey other = (GraphKey) obj;
		return m_name.equals(other.m_name) && m_source == other.m_source;
	}

	@Override
	public int hashCode()
	{
		return m_name.hashCode() * 31 + (m_source == null ? 0 : m_source.hashCode());
	}

	@Override
	public String toString()
	{
		return m_source == null ? m_name : m_name + "/" + m_source;
	}
}
