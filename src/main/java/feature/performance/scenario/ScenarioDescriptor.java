/*
 * Wraps a market-data contract for display. The constructor adds a listener tagged with this class
 * to the contract and renders the contract's description once. toString returns that cached text,
 * which does not follow later changes to the contract.
 */
package feature.performance.scenario;

import jclient.MarketDataContract;
import jclient.ContractListener;
import jclient.SimpleContractListener;

import jcolumn.style.StyleDecoratedRenderer;

public class ScenarioDescriptor {
	private final MarketDataContract contract;
	private final ContractListener listener;
	private final String description;

	public MarketDataContract getContract() {
		return contract;
	}

	public ScenarioDescriptor(MarketDataContract contract) {
		listener = new SimpleContractListener(
		ScenarioDescriptor.class);
		this.contract = contract;
		this.contract.addListener(listener);
		description = StyleDecoratedRenderer.getTextContractDesc(this.contract);
	}

	@Override
	public String toString() {
		return description;
	}
}
