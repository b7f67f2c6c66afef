/*
 * Completes an asynchronous partition load. The loaded balance arrives as the second partition and
 * is passed to PortfolioBuilderView.applyPartitions, together with the bundle and the partition
 * known up front. A failure shows an error dialog instead.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.partitions.PartitionBalance;
import feature.backtesting.data.CompositionWeights;

import java.awt.Component;

import veldaren.DialogUtils;

import jutils.ErrorLog;
import jutils.async.AsyncHandler;

class PartitionLoadCallback extends AsyncHandler<PartitionBalance> {
    private final CompositionWeights bundle;
    private final PartitionBalance partition;
    private final PortfolioBuilderView owner;

    PartitionLoadCallback(PortfolioBuilderView owner, CompositionWeights bundle, PartitionBalance partition) {
        this.owner = owner;
        this.bundle = bundle;
        this.partition = partition;
    }

    @Override
    public void onResult(final PartitionBalance otherPartition) {
        PortfolioBuilderView.applyPartitions(owner, bundle, partition, otherPartition);
    }

    @Override
    public void onError(final Throwable th) {
        // Uses showError rather than the showMessage used by the other callbacks here, and shows
        // only the exception message.
        DialogUtils.showError(
                ErrorLog.windowOf((Component) owner),
                th.getMessage()
        );
    }
}
