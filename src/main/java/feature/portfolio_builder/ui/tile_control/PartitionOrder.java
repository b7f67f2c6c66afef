/*
 * Symbol order entry tied to one partition balance. That balance supplies both the account label
 * and the net liquidation, while the cash balance is always reported as zero.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.partitions.Partition;
import feature.partitions.PartitionBalance;
import feature.backtesting.data.CompositionWeights;
import feature.pb.data.order.SymbolOrderBase;
import feature.portfoliobuilder.ui.BacktestingToolPanel;
import feature.portfoliobuilder.ui.RuleContentHolder;

class PartitionOrder extends SymbolOrderBase {
    private final PartitionBalance partition;
    private final PortfolioBuilderView owner;

    PartitionOrder(
            PortfolioBuilderView owner,
            final BacktestingToolPanel parent,
            final CompositionWeights bundle,
            Partition model,
            final String module,
            RuleContentHolder ruleHolder,
            final PartitionBalance partition) {
        // The model, module and rule holder go only to SymbolOrderBase. This class keeps just the
        // view and the partition.
        super(parent, bundle, model, module, ruleHolder);

        this.owner = owner;
        this.partition = partition;
    }

    @Override
    public String getAccountLabel() {
        return partition.getAccountName();
    }

    @Override
    public Double getNetLiquidation() {
        return partition.getValue();
    }

    @Override
    public Double getCashBalance() {
        // Zero regardless of the partition, so the partition's value appears only as net
        // liquidation.
        return 0.0;
    }
}
