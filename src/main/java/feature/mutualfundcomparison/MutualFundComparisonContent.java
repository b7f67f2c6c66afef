package feature.mutualfundcomparison;

import jclient.MarketDataContract;

import belvalio.AbstractContent;

import trader.tab.TemplateCache;

/**
 * The saved state of one fund comparison window: the fund it was opened for.
 */
public class MutualFundComparisonContent extends AbstractContent {
	private static final long serialVersionUID = 1L;

	private MarketDataContract contract = MarketDataContract.EMPTY;

	public MarketDataContract getContract() {
		return contract;
	}

	public void setContract(MarketDataContract contract) {
		this.contract = contract == null ? MarketDataContract.EMPTY : contract;
	}

	@Override
	public boolean isSavable() {
		return true;
	}

	@Override
	public boolean isEmpty() {
		return MarketDataContract.isEmpty(contract);
	}

	/** A restored window shows the comparison again. */
	@Override
	public void restoreState(int position, TemplateCache window) {
		new MutualFundComparisonWindowManager().initTab(window, this);
	}
}
