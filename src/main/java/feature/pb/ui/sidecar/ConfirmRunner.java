/*
 * Rebuilds the strategy rules panel when run, but only while the panel's active flag is set,
 * unless layoutSuppressed is set.
 */
package feature.pb.ui.sidecar;

class ConfirmRunner implements Runnable {
    final StrategyRulesPanel owner;

    ConfirmRunner(StrategyRulesPanel strategyRulesPanel) {
        this.owner = strategyRulesPanel;
    }

    @Override
    public void run() {
        boolean z = BacktestingOrderSidecar.layoutSuppressed;
        StrategyRulesPanel strategyRulesPanel = this.owner;
        if (z || StrategyRulesPanel.isActive(strategyRulesPanel).get()) {
            StrategyRulesPanel.rebuild(this.owner);
        }
    }
}
