package generictick;

import jclient.MarketDataContract;

/**
 * Whether a contract can be sold short.
 */
public final class ShortableChecker {
    private ShortableChecker() {
    }

    /** False for no contract and for a contract marked not shortable. */
    public static boolean isShortable(MarketDataContract contract) {
        return contract != null && !contract.isNotShortable();
    }
}
