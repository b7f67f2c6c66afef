package trader.option.data;

import jclient.MarketDataContract;

/**
 * The two legs of a spread, in order.
 */
public class ContractPair {
	/** No pair, as when a leg could not be resolved. */
	public static final ContractPair NONE = new ContractPair(null, null);

	private final MarketDataContract m_first;
	private final MarketDataContract m_second;

	public ContractPair(MarketDataContract first, MarketDataContract second) {
		m_first = first;
		m_second = second;
	}

	public MarketDataContract getFirst() {
		return m_first;
	}

	public MarketDataContract getSecond() {
		return m_second;
	}
}
