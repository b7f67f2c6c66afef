package trader.option.data;

import jclient.Contract2;

/**
 * The two legs of a spread, in order.
 */
public class ContractPair {
	/** No pair, as when a leg could not be resolved. */
	public static final ContractPair NONE = new ContractPair(null, null);

	private final Contract2 m_first;
	private final Contract2 m_second;

	public ContractPair(Contract2 first, Contract2 second) {
		m_first = first;
		m_second = second;
	}

	public Contract2 getFirst() {
		return m_first;
	}

	public Contract2 getSecond() {
		return m_second;
	}
}
