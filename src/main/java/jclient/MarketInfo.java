package jclient;

import feature.market.ISizeDisplay;
import feature.market.NormalSizeDisplay;

import jclient.record.KeepAlivePreference;

/**
 * How the market data of a contract is shown: its sizes are read from the live top of book.
 */
public class MarketInfo {
	private final MarketDataContract m_contract;
	private ISizeDisplay m_sizeDisplay;

	MarketInfo(MarketDataContract contract) {
		m_contract = contract;
	}

	public synchronized ISizeDisplay getSizeDisplay() {
		if (m_sizeDisplay == null) {
			m_sizeDisplay = new NormalSizeDisplay(m_contract, TopView.LIVE, KeepAlivePreference.CACHE_IS_OK);
		}
		return m_sizeDisplay;
	}
}
