package trader.common;

import jclient.MarketDataContract;

/**
 * Picks contracts out of a list. A filter implements one of the two tests; each one falls back
 * on the other.
 */
public interface ContractListFilter {
	/** Single contracts: neither combos nor derivatives. */
	ContractListFilter SINGLES = new ContractListFilter() {
		@Override
		public boolean accepts(MarketDataContract contract) {
			return !MarketDataContract.isCombo(contract) && !contract.isDerivative();
		}
	};

	/** Futures and options. */
	ContractListFilter FUTURES_OPTIONS = new ContractListFilter() {
		@Override
		public boolean accepts(MarketDataContract contract) {
			return contract.isFuture() || contract.isOption();
		}
	};

	/** Contracts whose price the estimate rules support. */
	ContractListFilter NEEDS_ESTIMATE = new ConditionRule();

	default boolean accept(MarketDataContract contract) {
		return accepts(contract);
	}

	default boolean accepts(MarketDataContract contract) {
		return accept(contract);
	}
}
