/*
 * Starts a rebalance by creating a RebalanceOrder and fetching its model. Nothing opens here;
 * RebalanceCallback opens the sidecar once the data arrives.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.partitions.PartitionBalance;
import feature.backtesting.data.CompositionWeights;
import feature.pb.data.order.LocalOrderBase;

class RebalanceOrderTask implements Runnable {
    final RebalanceController owner;
    final CompositionWeights bundle;
    final PartitionBalance partition;

    RebalanceOrderTask(RebalanceController owner, CompositionWeights bundle, PartitionBalance partition) {
        this.owner = owner;
        this.bundle = bundle;
        this.partition = partition;
    }

    @Override
    public void run() {
        final LocalOrderBase orderEntry = new RebalanceOrder(this, PortfolioBuilderView.getPanel(owner.owner), bundle);
        // The same order instance goes to the callback, so it is the one that gets marked ready
        // and shown.
        orderEntry.fetchModel(null, new RebalanceCallback(this, orderEntry));
    }
}
