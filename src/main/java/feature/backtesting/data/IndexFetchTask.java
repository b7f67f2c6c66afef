package feature.backtesting.data;

import feature.benchmarker.index.BenchmarkerIndex;
import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

/**
 * Fetches the index of the benchmark that the tile model compares its strategy with.
 */
class IndexFetchTask extends TileModel {
    final BacktestingTileModel model;
    final int conid;
    final String exchange;

    IndexFetchTask(BacktestingTileModel model, TileContext context, int conid, String exchange) {
        super(context);
        this.model = model;
        this.conid = conid;
        this.exchange = exchange;
    }

    @Override
    public void execute() {
        BenchmarkerIndex.request(conid, exchange, new BenchmarkIndexListener(this));
    }
}
