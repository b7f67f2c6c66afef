package trader.common;

import java.util.Comparator;

import jclient.MarketDataContract;

/**
 * Orders contracts by symbol, and contracts of one symbol by id.
 */
class SymbolComparator implements Comparator<MarketDataContract> {
	@Override
	public int compare(MarketDataContract a, MarketDataContract b) {
		int bySymbol = String.valueOf(a.symbol()).compareTo(String.valueOf(b.symbol()));
		return bySymbol != 0 ? bySymbol : Integer.compare(a.getId(), b.getId());
	}
}
