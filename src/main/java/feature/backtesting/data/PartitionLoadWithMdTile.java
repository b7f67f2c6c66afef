/*
 * A tile task that works like the plain partition load but builds the partition data from a given
 * partition change rather than from the mode's partition set, then stores that data on the
 * listener's manager.
 */
package feature.backtesting.data;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;
import feature.partitions.PartitionChange;

class PartitionLoadWithMdTile extends TileModel {
    final StrategyPartitionListener listener;
    /**
     * Captured when the task is built and used as it is when execute runs later.
     */
    final PartitionChange change;

    PartitionLoadWithMdTile(StrategyPartitionListener listener, TileContext context, PartitionChange change) {
        super(context);
        this.listener = listener;
        this.change = change;
    }

    @Override
    public void execute() {
        BacktestingTileModel.setPartitionData(listener.manager, new PartitionData(BacktestingTileModel.getPartitionSource(listener.manager), BacktestingTileModel.getPartitionOptions(listener.manager), change));
    }
}
