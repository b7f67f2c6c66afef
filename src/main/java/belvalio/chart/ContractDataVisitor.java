package belvalio.chart;

import feature.customspread.CustomSpread;

import jclient.MarketDataContract;

/**
 * Reads a result from chart data, one method for each kind of data.
 */
public abstract class ContractDataVisitor<T>
{
	public abstract T visit(MarketDataContract contract);

	public abstract T visit(CustomSpread spread);

	public abstract T visit(CompositeChartContractData composite);
}
