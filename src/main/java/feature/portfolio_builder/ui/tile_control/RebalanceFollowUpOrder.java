/*
 * Local order entry for the rebalance sidecar opened by InvestAndRebalanceTask. The task's
 * partition gives the account label and the cash balance.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.CompositionWeights;
import feature.pb.data.order.LocalOrderBase;
import feature.portfoliobuilder.ui.BacktestingToolPanel;

import jutils.ErrorLog;

class RebalanceFollowUpOrder extends LocalOrderBase {
    private final InvestAndRebalanceTask task;

    RebalanceFollowUpOrder(InvestAndRebalanceTask task, final BacktestingToolPanel parent, final CompositionWeights bundle) {
        super(parent, bundle);
        this.task = task;
    }

    @Override
    public String getAccountLabel() {
        return task.partition.getAccountName();
    }

    @Override
    public Double getNetLiquidation() {
        // Logs a warning and returns Double.MAX_VALUE rather than a value from the partition.
        ErrorLog.warn("method accountNetLiquidation() should not be called for rebalance sidecar");
        return Double.MAX_VALUE;
    }

    @Override
    public Double getCashBalance() {
        return task.partition.getValue();
    }
}
