/*
 * A BenchmarkCalculator built from a partition, index, snapshot and NAV that runs its work on the
 * owning session's queue. execute wraps the given runnable in a RunnableTask. Valid totals post a
 * RefreshTask on the same session.
 */
package feature.benchmarker;

import feature.benchmarker.index.BenchmarkerIndex;
import feature.benchmarker.math.BenchmarkCalculator;
import feature.benchmarker.partition.BenchmarkerPartition;
import feature.benchmarker.snapshot.SnapshotData;

class ValuationTask extends BenchmarkCalculator {
    final AttributionSetTask attributionTask;

    ValuationTask(AttributionSetTask parent, BenchmarkerPartition partition, BenchmarkerIndex index,
            SnapshotData snapshot, double nav) {
        super(partition, index, snapshot, nav);
        this.attributionTask = parent;
    }

    @Override
    public void execute(Runnable startRun) {
        BenchmarkerState.schedule(this.attributionTask.context, new RunnableTask(this, this.attributionTask.context, startRun));
    }

    @Override
    public void onValidTotalsReceived() {
        BenchmarkerState.schedule(this.attributionTask.context, new RefreshTask(this, this.attributionTask.context));
    }
}
