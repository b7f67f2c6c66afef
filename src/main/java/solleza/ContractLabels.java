package solleza;

import jclient.Contract2;

/**
 * Short texts that name a contract on a chart.
 */
public final class ContractLabels
{
	private ContractLabels()
	{
	}

	/**
	 * The contract's label with its exchange; empty for no contract.
	 */
	public static String label(Contract2 contract)
	{
		return contract == null ? "" : contract.getLabel(true);
	}
}
