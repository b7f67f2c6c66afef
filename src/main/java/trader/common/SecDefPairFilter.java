/*
 * Pair predicate that accepts when the first definition's underlying is evaluable or the second
 * definition is evaluable.
 */
package trader.common;

import feature.evrule.EvRuleSupport;
import elrelin.SecDef;

final class SecDefPairFilter implements SecDefPairPredicate {
	@Override
	public boolean accept(SecDef def1, SecDef def2) {
		boolean ok = false;
		// The assignments inside the condition carry the result, and the body is empty.
		// Short-circuiting skips the second check once the first passes.
		if ((ok = EvRuleSupport.isEvaluable(def1.getUnderlying()))
				|| (ok = EvRuleSupport.isEvaluable(def2)))
			;
		return ok;
	}
}
