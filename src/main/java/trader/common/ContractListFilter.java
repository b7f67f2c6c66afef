package trader.common;

import jclient.Contract2;

/**
 * Picks contracts out of a list. A filter implements one of the two tests; each one falls back
 * on the other.
 */
public interface ContractListFilter {
	/** Single contracts: neither combos nor derivatives. */
	ContractListFilter SINGLES = new ContractListFilter() {
		@Override
		public boolean accepts(Contract2 contract) {
			return !Contract2.isCombo(contract) && !contract.isDerivative();
		}
	};

	/** Futures and options. */
	ContractListFilter FUTURES_OPTIONS = new ContractListFilter() {
		@Override
		public boolean accepts(Contract2 contract) {
			return contract.isFuture() || contract.isOption();
		}
	};

	/** Contracts whose price the estimate rules support. */
	ContractListFilter NEEDS_ESTIMATE = new ConditionRule();

	default boolean accept(Contract2 contract) {
		return accepts(contract);
	}

	default boolean accepts(Contract2 contract) {
		return accept(contract);
	}
}
