/*
 * Tile task that clears the model's account callback and then selects the partition named by
 * categoryName.
 */
package feature.backtesting.data;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

// 清除账户回调并选中指定的分区
class PartitionNameSetTask extends TileModel {
    final String categoryName;
    final AccountNameCallback owner;

    PartitionNameSetTask(final AccountNameCallback accountNameCallback, final TileContext context, final String s) {
        super(context);
        this.owner = accountNameCallback;
        this.categoryName = s;
    }

    @Override
    public void execute() {
        // The callback is set to null before the selection call, so selection runs with no account
        // callback registered.
        BacktestingTileModel.setAccountCallback(
            owner.owner,
            null
        );
        BacktestingTileModel.invokeSetSelectedPartition(
            owner.owner,
            categoryName
        );
    }
}
