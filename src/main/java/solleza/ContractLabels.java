package solleza;

import jclient.MarketDataContract;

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
	public static String label(MarketDataContract contract)
	{
		return contract == null ? "" : contract.getLabel(true);
	}
}
