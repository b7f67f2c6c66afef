/*
 * Tile task that fires BENCHMARK_ERROR on the model of the view's benchmarker state when it is
 * executed.
 */
package feature.benchmarker;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class BenchmarkErrorTask extends TileModel {

    BenchmarkErrorTask(BenchmarkerView benchmarkerView, TileContext context) {
        super(context);
        this.benchmarkerView = benchmarkerView;
    }

    @Override
    public void execute() {
        benchmarkerView.context.getModel().fireEvent(BenchmarkerModelEvent.Type.BENCHMARK_ERROR);
    }

    final BenchmarkerView benchmarkerView;
}
