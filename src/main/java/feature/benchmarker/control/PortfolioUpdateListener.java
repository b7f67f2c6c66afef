package feature.benchmarker.control;

import feature.partitions.PartitionTree;

import trader.cm.PortfolioListener;
import trader.cm.PortfolioState;

/**
 * Loads the partitions again when the portfolio changed so that the tree the view follows no
 * longer holds the shown account. One reload runs at a time.
 */
class PortfolioUpdateListener implements PortfolioListener {
    final BenchmarkerControlView view;
    final PartitionTree tree;

    PortfolioUpdateListener(BenchmarkerControlView view, PartitionTree tree) {
        this.view = view;
        this.tree = tree;
    }

    @Override
    public void portfolioChanged(PortfolioState state) {
        if (state != PortfolioState.READY || BenchmarkerControlView.isRefreshing(view)) {
            return;
        }
        if (BenchmarkerControlView.shouldRefresh(view, tree)) {
            BenchmarkerControlView.setRefreshing(view, true);
            BenchmarkerControlView.reloadPartitions(view);
        }
    }
}
