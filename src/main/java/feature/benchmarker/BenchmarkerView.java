package feature.benchmarker;

import feature.benchmarker.index.BenchmarkerIndex;

import feature.desktop.tiles.model.TileModel;

import index.IndexDataProcessor;
import index.IndexLoadListener;

/**
 * Receives the benchmark index data requested for a benchmarker session: the index is stored in
 * the session, a failure is reported as BENCHMARK_ERROR. Both happen as tasks of the session.
 */
class BenchmarkerView implements IndexLoadListener {
    final BenchmarkerState context;

    BenchmarkerView(BenchmarkerState context) {
        this.context = context;
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onStatus(IndexDataProcessor.STATUS status, Object detail) {
        if (status == IndexDataProcessor.STATUS.SUCCESS) {
            final BenchmarkerIndex index = BenchmarkerIndex.of(context.getConId(), detail);
            BenchmarkerState.schedule(context, new TileModel(context) {
                @Override
                public void execute() {
                    BenchmarkerState.setIndex(context, index);
                }
            });
        } else {
            BenchmarkerState.schedule(context, new BenchmarkErrorTask(this, context));
        }
    }
}
