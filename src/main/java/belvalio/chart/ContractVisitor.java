package belvalio.chart;

import java.util.List;

import feature.customspread.CustomSpread;

import jclient.Contract2;

/**
 * Reads a result from the data of a chart spec, one method for each kind of data.
 */
public interface ContractVisitor<T>
{
	T visitContract(Contract2 contract);

	T visitSpread(CustomSpread spread);

	T visitComposite(CompositeChartContractData composite);

	T visitContracts(List<Contract2> contracts);

	/** The answer for a spec without data. */
	boolean acceptsEmpty();
}
