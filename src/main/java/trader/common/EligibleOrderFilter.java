package trader.common;

import elrelin.OrderSettings2;
import elrelin.SecDef;
import elrelin.SecDefPredicate;

/**
 * Keeps the security definitions that an order can be entered for: those that are neither
 * excluded nor invalid, of a supported kind.
 */
public class EligibleOrderFilter {
	private final SecDefPredicate m_predicate = new SecDefFilter();

	/** The definitions that pass, in their order. */
	public OrderSettings2 filter(OrderSettings2 orders) {
		OrderSettings2 passed = new OrderSettings2();
		for (SecDef def : orders) {
			if (m_predicate.accept(def))
				passed.add(def);
		}
		return passed;
	}
}
