/*
 * Order entry for the invest sidecar that reads through its InvestTask. The account label and cash
 * balance come from the task's partition, while net liquidation comes from the task's second
 * partition, otherPartition.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.backtesting.data.CompositionWeights;
import feature.pb.data.order.RemoteOrderBase;
import feature.portfoliobuilder.ui.BacktestingToolPanel;

class InvestOrder extends RemoteOrderBase {
    private final InvestTask task;

    InvestOrder(InvestTask task, final BacktestingToolPanel parent, final CompositionWeights bundle) {
        super(parent, bundle);
        this.task = task;
    }

    @Override
    public String getAccountLabel() {
        return task.partition.getAccountName();
    }

    @Override
    public Double getNetLiquidation() {
        return task.otherPartition.getValue();
    }

    @Override
    public Double getCashBalance() {
        return task.partition.getValue();
    }
}
