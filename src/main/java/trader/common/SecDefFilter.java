/*
 * Security-definition predicate that rejects excluded definitions and otherwise accepts those
 * marked eligible.
 */
package trader.common;

import elrelin.SecDef;
import elrelin.SecDefPredicate;

final class SecDefFilter implements SecDefPredicate {
	@Override
	public boolean accept(SecDef def) {
		boolean result;
		if (SecDef.isExcluded(def))
			result = false;
		else
			result = def.isEligible();
		return result;
	}
}
