package feature.performance.scenario;

import jclient.Contract2;
import jclient.ContractListener;
import jclient.SimpleContractListener;

import jcolumn.style.StyleDecoratedRenderer;

public class ScenarioDescriptor {
	private final Contract2 contract;
	private final ContractListener listener;
	private final String description;

	public Contract2 getContract() {
		return contract;
	}

	/**
	 * The contract must be non-null. The description is computed once here, so toString does not
	 * reflect later changes to the contract.
	 */
	public ScenarioDescriptor(Contract2 contract) {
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
