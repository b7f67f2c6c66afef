/*
 * Stores the partition details loaded for a sidecar item binding, or null when loading fails, and
 * then refreshes the rule list of the binding's strategy rules panel.
 */
package feature.pb.ui.sidecar;

class PartitionDetailsLoadCallback
extends jutils.async.AsyncResultHandler<feature.partitions.PartitionDetails> {
    final SidecarItemBinding owner;

    PartitionDetailsLoadCallback(SidecarItemBinding sidecarItemBinding) {
        this.owner = sidecarItemBinding;
    }

    @Override
    protected void onResult(feature.partitions.PartitionDetails partitionDetails) {
        SidecarItemBinding.setPartitionDetails(this.owner, partitionDetails);
        StrategyRulesPanel strategyRulesPanel = this.owner.context;
        // Unless layoutSuppressed is set, the refresh is skipped while the panel's active flag is
        // false.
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
        // Null replaces any details from an earlier load.
        SidecarItemBinding.setPartitionDetails(this.owner, (feature.partitions.PartitionDetails) null);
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
