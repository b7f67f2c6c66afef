package belvalio.chart;

import java.util.List;

import feature.customspread.CustomSpread;

import jclient.MarketDataContract;

/**
 * Reads a result from the data of a chart spec, one method for each kind of data.
 */
public interface ContractVisitor<T>
{
	T visitContract(MarketDataContract contract);

	T visitSpread(CustomSpread spread);

	T visitComposite(CompositeChartContractData composite);

	T visitContracts(List<MarketDataContract> contracts);

	/** The answer for a spec without data. */
	boolean acceptsEmpty();
}
