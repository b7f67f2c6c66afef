package jfix;

import jutils.StringFilter;

final class SymbolFilter implements StringFilter {
	@Override
	public boolean accept(String symbol) {
		// Accepts exactly the symbols AccountSymbolRules reports as reserved.
		return AccountSymbolRules.isReserved(symbol);
	}
}
