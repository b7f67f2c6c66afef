package scanner.sidecar.vehicle;

/**
 * Refreshes the owner panel after the volatility units change.
 */
class VolatilityRefreshTask implements Runnable {
    final VolatilityUnitsListener listener;

    VolatilityRefreshTask(VolatilityUnitsListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Only the owner's tooltip is refreshed.
        RangeFilterPanel.refreshUnitLabel(listener.owner);
    }
}
