package jfix;

import jutils.StringFilter;

final class ExcludedSymbolFilter implements StringFilter {
	@Override
	public boolean accept(final String symbol) {
		// Accepts only symbols that none of the five checks flags.
		return !ReversePositionOperation.isReserved(symbol)
				&& !ReversePositionOperation.isRestricted(symbol)
				&& !ReversePositionOperation.isSuppressed(symbol)
				&& !ReversePositionOperation.blockFilter().accept(symbol)
				&& (ReversePositionOperation.denyFilter().accept(symbol) == false);
	}
}
