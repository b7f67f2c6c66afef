/*
 * A tile task that, when executed, passes its stored map to PartitionUnitsUpdater to build
 * position units. It uses the event listener of the model reached through the load callback's
 * loader.
 */
package feature.backtesting.data;

import java.util.Map;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class MapSaveTile extends TileModel {
    final PartitionLoadCallback loader;
    final Map map;

    MapSaveTile(PartitionLoadCallback loader, TileContext context, Map map) {
        super(context);
        this.loader = loader;
        this.map = map;
    }

    @Override
    public void execute() {
        PartitionUnitsUpdater.invokeBuildPositionUnits(BacktestingTileModel.getEventListenerOf(loader.loader.model), this.map);
    }
}
