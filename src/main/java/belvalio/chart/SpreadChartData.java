package belvalio.chart;

import feature.customspread.CustomSpread;

/**
 * Chart data of a spread that the user built; it has no single contract.
 */
public class SpreadChartData extends ChartData
{
	private final CustomSpread m_spread;

	public SpreadChartData(CustomSpread spread)
	{
		m_spread = spread;
	}

	public CustomSpread getSpread()
	{
		return m_spread;
	}

	@Override
	public Object get(ChartKey key)
	{
		return null;
	}

	@Override
	public boolean isEmpty()
	{
		return m_spread == null;
	}

	@Override
	public String toString()
	{
		return String.valueOf(m_spread);
	}
}
