/*
 * Order entry for the divest sidecar opened by DivestTask. It takes its account name and cash
 * balance from the task's partition and reports itself as a divest order.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.CompositionWeights;
import feature.pb.data.order.RemoteOrderBase;
import feature.portfoliobuilder.ui.BacktestingToolPanel;

import jutils.ErrorLog;

class DivestOrder extends RemoteOrderBase {
    private final DivestTask task;

    DivestOrder(DivestTask task, final BacktestingToolPanel parent, final CompositionWeights bundle) {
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
        ErrorLog.warn("method accountNetLiquidation() should not be called for divest sidecar");
        return Double.MAX_VALUE;
    }

    @Override
    public Double getCashBalance() {
        return task.partition.getValue();
    }

    @Override
    protected boolean isDivest() {
        return true;
    }
}
