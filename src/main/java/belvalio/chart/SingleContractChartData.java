package belvalio.chart;

import jclient.MarketDataContract;

/**
 * Chart data of one contract.
 */
public class SingleContractChartData extends ChartData
{
	private final MarketDataContract m_contract;

	public SingleContractChartData(MarketDataContract contract)
	{
		m_contract = contract;
	}

	@Override
	public Object get(ChartKey key)
	{
		return key == ChartKey.CONTRACT ? m_contract : null;
	}

	@Override
	public String toString()
	{
		return m_contract == null ? "" : m_contract.getDisplayName();
	}
}
