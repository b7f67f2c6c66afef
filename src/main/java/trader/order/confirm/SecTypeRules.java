package trader.order.confirm;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Rules that depend on the security type of an order.
 */
public final class SecTypeRules {
	/** Types whose orders are not merged into one order per contract: combos and funds. */
	private static final Set<String> NON_CONSOLIDATED = new HashSet<>(Arrays.asList("BAG", "FUND"));

	private SecTypeRules() {
	}

	public static boolean isNonConsolidated(String secType) {
		return secType != null && NON_CONSOLIDATED.contains(secType.toUpperCase());
	}
}
