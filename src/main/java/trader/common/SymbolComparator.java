package trader.common;

import java.util.Comparator;

import jclient.Contract2;

/**
 * Orders contracts by symbol, and contracts of one symbol by id.
 */
class SymbolComparator implements Comparator<Contract2> {
	@Override
	public int compare(Contract2 a, Contract2 b) {
		int bySymbol = String.valueOf(a.symbol()).compareTo(String.valueOf(b.symbol()));
		return bySymbol != 0 ? bySymbol : Integer.compare(a.getId(), b.getId());
	}
}
