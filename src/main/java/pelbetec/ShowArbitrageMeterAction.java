package pelbetec;

import feature.selector.FeatureKey;

/**
 * The arbitrage meter of the tools menu.
 */
public final class ShowArbitrageMeterAction {

    private ShowArbitrageMeterAction() {
    }

    /**
     * @return true while the arbitrage meter feature is on
     */
    public static boolean isAvailable() {
        return FeatureKey.ARBITRAGE_METER.isEnabled();
    }
}
