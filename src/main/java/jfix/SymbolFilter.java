package jfix;

import jutils.StringFilter;

final class SymbolFilter implements StringFilter {
	@Override
	public boolean accept(String symbol) {
		// Accepts exactly the symbols ReversePositionOperation reports as reserved.
		return ReversePositionOperation.isReserved(symbol);
	}
}
