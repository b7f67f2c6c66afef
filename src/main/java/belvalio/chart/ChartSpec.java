package belvalio.chart;

/**
 * The data that a chart renderer draws; EMPTY for a renderer that draws nothing yet.
 */
public final class ChartSpec
{
	public static final ChartSpec EMPTY = new ChartSpec(null);

	private final ChartData m_data;

	public ChartSpec(ChartData data)
	{
		m_data = data;
	}

	/** The chart data, or null for EMPTY. */
	public ChartData getData()
	{
		return m_data;
	}

	public <T> T get(ContractAccess<T> access)
	{
		return access.get(this);
	}
}
