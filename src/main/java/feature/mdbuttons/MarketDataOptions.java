package feature.mdbuttons;

import jccp.MarketDataType;

import jclient.record.KeepAlivePreference;

/**
 * How a view asks for market data: the kind of data, whether cached data may be kept alive, and
 * whether the market data buttons stay shown while data comes.
 */
public class MarketDataOptions {
	private final MarketDataType m_type;
	private final KeepAlivePreference m_keepAlive;
	private final boolean m_persistent;

	public MarketDataOptions(MarketDataType type, KeepAlivePreference keepAlive, boolean persistent) {
		m_type = type;
		m_keepAlive = keepAlive;
		m_persistent = persistent;
	}

	public boolean isPersistent() {
		return m_persistent;
	}
}
