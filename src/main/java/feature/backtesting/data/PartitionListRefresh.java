/*
 * Tile task that installs a new partition list on the callback's owning model and then runs the
 * follow-up steps on that model.
 */
package feature.backtesting.data;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

// 设置分区列表并通知相关链路
class PartitionListRefresh extends TileModel {
    final AccountPartitionRegistry partitionList;
    final PartitionListCallback owner;

    PartitionListRefresh(PartitionListCallback partitionListCallback, final TileContext tileContext, final AccountPartitionRegistry partitions) {
        super(tileContext);
        this.owner = partitionListCallback;
        this.partitionList = partitions;
    }

    @Override
    public void execute() {
        // Order matters: the list is stored before PARTITION_LIST_SET fires so listeners read the
        // new value, and subscribing, state restore and template loading all run after the event,
        // in that sequence.
        BacktestingTileModel.setState(
            owner.owner,
            partitionList
        );
        owner.owner.getEventSupport().fireEvent(
            BacktestingModelEvent.Type.PARTITION_LIST_SET
        );
        BacktestingTileModel.invokeSubscribeAccountPartitions(
            owner.owner
        );
        BacktestingTileModel.invokeRestoreState(
            owner.owner
        );
        BacktestingTileModel.invokeLoadTemplate(
            owner.owner
        );
    }
}
