package trader.common;

import elrelin.SecDefList;
import elrelin.SecDef;
import elrelin.SecDefPredicate;

/**
 * Keeps the security definitions that an order can be entered for: those that are neither
 * excluded nor invalid, of a supported kind.
 */
public class EligibleOrderFilter {
	private final SecDefPredicate m_predicate = new SecDefFilter();

	/** The definitions that pass, in their order. */
	public SecDefList filter(SecDefList orders) {
		SecDefList passed = new SecDefList();
		for (SecDef def : orders) {
			if (m_predicate.accept(def))
				passed.add(def);
		}
		return passed;
	}
}
