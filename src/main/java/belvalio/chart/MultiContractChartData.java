package belvalio.chart;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jclient.MarketDataContract;

/**
 * Chart data of several contracts drawn together; the first one is the chart's contract.
 */
public class MultiContractChartData extends ChartData
{
	private final List<MarketDataContract> m_contracts;

	public MultiContractChartData(MarketDataContract[] contracts)
	{
		m_contracts = Collections.unmodifiableList(Arrays.asList(contracts.clone()));
	}

	public List<MarketDataContract> getContracts()
	{
		return m_contracts;
	}

	@Override
	public Object get(ChartKey key)
	{
		return key == ChartKey.CONTRACT && !m_contracts.isEmpty() ? m_contracts.get(0) : null;
	}

	/** The contracts' names joined by commas. */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		for (MarketDataContract contract : m_contracts)
		{
			if (sb.length() > 0)
				sb.append(", ");
			sb.append(contract.getDisplayName());
		}
		return sb.toString();
	}
}
