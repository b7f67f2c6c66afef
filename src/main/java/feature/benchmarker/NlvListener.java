/*
 * Turns NLV callbacks into tasks on the benchmarker state: a value becomes an NlvValueTask, a
 * failure an NlvErrorTask, and a request notice an NlvReadyTask. The state itself is passed to
 * each task as its TileContext.
 */
package feature.benchmarker;

import feature.partitions.NlvRequestListener;

import jutils.async.Callback;

class NlvListener
implements Callback<Double>,
NlvRequestListener {
    final BenchmarkerState model;

    NlvListener(BenchmarkerState benchmarkerState) {
        this.model = benchmarkerState;
    }

    @Override
    public void onSuccess(Double d) {
        BenchmarkerState.submitNlvValue(this.model, new NlvValueTask(this, this.model, d));
    }

    @Override
    public void onFailure(Throwable throwable) {
        BenchmarkerState.submitNlvError(this.model, new NlvErrorTask(this, this.model));
    }

    @Override
    public void onNLVRequested() {
        BenchmarkerState.submitNlvRequest(this.model, new NlvReadyTask(this, this.model));
    }

    // The second argument is not used.
    NlvListener(BenchmarkerState benchmarkerState, BenchmarkerSnapshotListener benchmarkerSnapshotListener) {
        this(benchmarkerState);
    }
}
