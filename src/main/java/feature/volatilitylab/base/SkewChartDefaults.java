package feature.volatilitylab.base;

import feature.volatilitylab.skew.ChartType;

import jxmlable.DontObfuscate;

/**
 * The stored settings that a skew chart of one mode starts with.
 */
public class SkewChartDefaults implements DontObfuscate
{
	private ChartType m_chartType = ChartType.STRIKE;

	public void setChartType(ChartType chartType)
	{
		m_chartType = chartType;
	}

	@Override
	public String toString()
	{
		return String.valueOf(m_chartType);
	}
}
