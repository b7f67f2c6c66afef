/*
 * Accepts a symbol only when it is not reserved, restricted or suppressed, and when neither the
 * block filter nor the deny filter accepts it.
 */
package jfix;

import jutils.StringFilter;

final class ExcludedSymbolFilter implements StringFilter {
	@Override
	public boolean accept(final String symbol) {
		return !AccountSymbolRules.isReserved(symbol)
				&& !AccountSymbolRules.isRestricted(symbol)
				&& !AccountSymbolRules.isSuppressed(symbol)
				&& !AccountSymbolRules.blockFilter().accept(symbol)
				&& (AccountSymbolRules.denyFilter().accept(symbol) == false);
	}
}
