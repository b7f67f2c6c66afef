package trader.option.data;

import java.util.List;

import jclient.MarketDataContract;

/**
 * The option chain of an underlying: the options that the chain lists.
 */
public class OptionChainData {
	private final MarketDataContract m_underlying;
	private final List<MarketDataContract> m_options;

	public OptionChainData(MarketDataContract underlying, List<MarketDataContract> options) {
		m_underlying = underlying;
		m_options = options;
	}

	public MarketDataContract getUnderlying() {
		return m_underlying;
	}

	public List<MarketDataContract> getOptions() {
		return m_options;
	}
}
