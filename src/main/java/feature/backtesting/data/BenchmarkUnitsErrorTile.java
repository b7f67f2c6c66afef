/*
 * A tile task that reports a benchmark units error: when executed, it stores the message as the
 * benchmark name on the listener's manager and then fires BENCHMARK_UNITS_ERROR.
 */
package feature.backtesting.data;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class BenchmarkUnitsErrorTile extends TileModel {
    final DataChangeListener container;
    final String message;

    BenchmarkUnitsErrorTile(DataChangeListener container, TileContext context, String message) {
        super(context);
        this.container = container;
        this.message = message;
    }

    @Override
    public void execute() {
        // Stored before the event fires, so listeners that read the benchmark name see the
        // message.
        BacktestingTileModel.setBenchmarkName(this.container.manager, this.message);
        this.container.manager.getEventSupport().fireEvent(BacktestingModelEvent.Type.BENCHMARK_UNITS_ERROR);
    }
}
