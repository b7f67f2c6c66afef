package generictick;

import jclient.Contract2;

/**
 * Whether a contract can be sold short.
 */
public final class ShortableChecker {
    private ShortableChecker() {
    }

    /** False for no contract and for a contract marked not shortable. */
    public static boolean isShortable(Contract2 contract) {
        return contract != null && !contract.isNotShortable();
    }
}
