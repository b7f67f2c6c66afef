/*
 * Stores the watchdog data loaded for a sidecar item binding, or null when the load fails, and
 * then refreshes the rule list of the binding's strategy rules panel.
 */
package feature.pb.ui.sidecar;

class DataLoadCallback
        extends jutils.async.AsyncResultHandler<feature.backtesting.data.WatchdogData> {
    final SidecarItemBinding owner;

    DataLoadCallback(SidecarItemBinding sidecarItemBinding) {
        this.owner = sidecarItemBinding;
    }

    @Override
    protected void onResult(feature.backtesting.data.WatchdogData watchdogData) {
        SidecarItemBinding.setWatchdogData(this.owner, watchdogData);
        StrategyRulesPanel strategyRulesPanel = this.owner.context;
        // Unless layoutSuppressed is set, the refresh is skipped while the panel's active flag is
        // false, and that panel's list keeps its previous rows.
        if (!BacktestingOrderSidecar.layoutSuppressed) {
            if (!StrategyRulesPanel.isActive(strategyRulesPanel).get()) {
                return;
            }
            strategyRulesPanel = this.owner.context;
        }
        StrategyRulesPanel.ruleListOf(strategyRulesPanel).refreshList();
    }

    @Override
    protected void onError(Throwable throwable) {
        // Null replaces any data from an earlier load, so a failed reload does not leave old data
        // on the binding.
        SidecarItemBinding.setWatchdogData(this.owner, (feature.backtesting.data.WatchdogData) null);
        StrategyRulesPanel strategyRulesPanel = this.owner.context;
        if (!BacktestingOrderSidecar.layoutSuppressed) {
            if (!StrategyRulesPanel.isActive(strategyRulesPanel).get()) {
                return;
            }
            strategyRulesPanel = this.owner.context;
        }
        StrategyRulesPanel.ruleListOf(strategyRulesPanel).refreshList();
    }
}
