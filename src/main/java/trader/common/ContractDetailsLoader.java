package trader.common;

import jfix.ArConidExchangePair;

import trader.common.data.ContractsListener;

/**
 * Loads the details of contracts given by id and exchange.
 */
public final class ContractDetailsLoader {
	private ContractDetailsLoader() {
	}

	/**
	 * Hands the loaded contracts to the listener; with later set, on the event thread after the
	 * current event. Contracts that are not known are left out.
	 */
	public static void load(ArConidExchangePair pairs, boolean later, ContractsListener listener) {
		ContractResolver.resolve(pairs, later, listener);
	}
}
