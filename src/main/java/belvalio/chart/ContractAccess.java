package belvalio.chart;

import java.util.List;

import jclient.MarketDataContract;

/**
 * Reads a typed value from a chart spec, and hands the spec's data to a contract visitor.
 */
public final class ContractAccess<T>
{
	/** The single contract of the spec; null for spreads, composites and empty specs. */
	public static final ContractAccess<MarketDataContract> CONTRACT = new ContractAccess<MarketDataContract>(MarketDataContract.class, ChartKey.CONTRACT);

	private final Class<T> m_type;
	private final ChartKey m_key;

	private ContractAccess(Class<T> type, ChartKey key)
	{
		m_type = type;
		m_key = key;
	}

	T get(ChartSpec spec)
	{
		ChartData data = spec.getData();
		if (data instanceof MultiContractChartData || data == null)
			return null;
		Object value = data.get(m_key);
		return m_type.isInstance(value) ? m_type.cast(value) : null;
	}

	/**
	 * Asks the visitor about the spec's data by its kind; an empty spec gives the visitor's
	 * acceptsEmpty.
	 */
	public static boolean visit(ChartSpec spec, ContractVisitor<Boolean> visitor)
	{
		ChartData data = spec == null ? null : spec.getData();
		Boolean result;
		if (data == null || data.isEmpty())
			return visitor.acceptsEmpty();
		if (data instanceof SpreadChartData)
			result = visitor.visitSpread(((SpreadChartData) data).getSpread());
		else if (data instanceof CompositeChartContractData)
			result = visitor.visitComposite((CompositeChartContractData) data);
		else if (data instanceof MultiContractChartData)
		{
			List<MarketDataContract> contracts = ((MultiContractChartData) data).getContracts();
			result = visitor.visitContracts(contracts);
		}
		else
			result = visitor.visitContract((MarketDataContract) data.get(ChartKey.CONTRACT));
		return result != null && result.booleanValue();
	}
}
