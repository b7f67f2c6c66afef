package feature.mutualfundcomparison;

import jclient.Contract2;

import belvalio.AbstractContent;

import trader.tab.TemplateCache;

/**
 * The saved state of one fund comparison window: the fund it was opened for.
 */
public class MutualFundComparisonContent extends AbstractContent {
	private static final long serialVersionUID = 1L;

	private Contract2 contract = Contract2.EMPTY;

	public Contract2 getContract() {
		return contract;
	}

	public void setContract(Contract2 contract) {
		this.contract = contract == null ? Contract2.EMPTY : contract;
	}

	@Override
	public boolean isSavable() {
		return true;
	}

	@Override
	public boolean isEmpty() {
		return Contract2.isEmpty(contract);
	}

	/** A restored window shows the comparison again. */
	@Override
	public void restoreState(int position, TemplateCache window) {
		new MutualFundComparisonWindowManager().initTab(window, this);
	}
}
