/*
 * Tile task that installs a tracked partition and its positions on the benchmarker state, then
 * announces and refreshes.
 */
package feature.benchmarker;

import feature.benchmarker.partition.BenchmarkerPartition;
import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class PortfolioSetTask extends TileModel {
    PortfolioSetTask(PortfolioRefreshRunnable parent, TileContext context) {
        super(context);
        this.runnable = parent;
    }

    @Override public void execute() {
        // The partition change must be stored first, because the BenchmarkerPartition below reads
        // it back from the state.
        BenchmarkerState.setPartitionChange(runnable.listener.owner, runnable.partition);
        BenchmarkerState.setPositions(runnable.listener.owner, runnable.positions);
        BenchmarkerState.setBenchmarkerPartition(runnable.listener.owner, new BenchmarkerPartition(BenchmarkerState.getPartitionChange(runnable.listener.owner), runnable.positions));
        // The change is marked applied only after the state holds both the change and its
        // positions.
        runnable.partition.notifyApplied();
        runnable.listener.owner.getModel().fireEvent(BenchmarkerModelEvent.Type.PORTFOLIO_SET);
        BenchmarkerState.refresh(runnable.listener.owner);
    }

    final PortfolioRefreshRunnable runnable;
}
