package belvalio.chart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chart data made of other chart data, each drawn as a part of one composite series.
 */
public class CompositeChartContractData extends ChartData
{
	private final List<ChartData> m_parts;

	public CompositeChartContractData(List<ChartData> parts)
	{
		m_parts = Collections.unmodifiableList(new ArrayList<ChartData>(parts));
	}

	@Override
	public Object get(ChartKey key)
	{
		return null;
	}

	@Override
	public boolean isEmpty()
	{
		return m_parts.isEmpty();
	}

	/** The parts joined by " + ". */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		for (ChartData part : m_parts)
		{
			if (sb.length() > 0)
				sb.append(" + ");
			sb.append(part);
		}
		return sb.toString();
	}
}
