package belvalio.chart;

/**
 * A change of the chart settings that the settings dialog hands to its panels and graphs;
 * a reset brings them back to their defaults.
 */
public class ChartSettings
{
	private final boolean m_reset;

	public ChartSettings(boolean reset)
	{
		m_reset = reset;
	}

	public boolean isReset()
	{
		return m_reset;
	}
}
