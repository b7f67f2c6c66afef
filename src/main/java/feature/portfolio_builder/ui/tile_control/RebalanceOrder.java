/*
 * Local order entry that RebalanceOrderTask builds and then fetches a model for. It reads the
 * account label and cash balance from the task's partition.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.CompositionWeights;
import feature.pb.data.order.LocalOrderBase;
import feature.portfoliobuilder.ui.BacktestingToolPanel;

import jutils.ErrorLog;

class RebalanceOrder extends LocalOrderBase {
    private final RebalanceOrderTask task;

    RebalanceOrder(RebalanceOrderTask task, final BacktestingToolPanel parent, final CompositionWeights bundle) {
        super(parent, bundle);
        this.task = task;
    }

    @Override
    public String getAccountLabel() {
        return task.partition.getAccountName();
    }

    @Override
    public Double getNetLiquidation() {
        // Net liquidation is not taken from any partition: a warning is logged and
        // Double.MAX_VALUE is returned.
        ErrorLog.warn("method accountNetLiquidation() should not be called for rebalance sidecar");
        return Double.MAX_VALUE;
    }

    @Override
    public Double getCashBalance() {
        return task.partition.getValue();
    }
}
