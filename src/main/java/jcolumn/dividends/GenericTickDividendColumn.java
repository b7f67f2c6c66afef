package jcolumn.dividends;

import generictick.DividendData;

import jclient.MarketDataContract;

/**
 * The dividends that the generic ticks of the market data give a contract.
 */
public final class GenericTickDividendColumn {

	private GenericTickDividendColumn() {
	}

	/** The dividend data of the contract's ticks; null when market data gives none. */
	public static DividendData getDividendData(MarketDataContract contract) {
		return DividendData.isSupported(contract) ? contract.getTickData().getDividendData() : null;
	}

	/** True when the contract's ticks give it dividends. */
	public static boolean hasDividend(MarketDataContract contract) {
		return !DividendData.isEmpty(getDividendData(contract));
	}
}
