/*
 * Starts a new benchmark session for an index given by position and name. Executing the task takes
 * the next number from the owner's shared session counter and builds a BenchmarkerState holding
 * that contract. It installs that state as the owner's benchmark state, fires BENCHMARK_RESET, and
 * then starts a session object with the owner's context.
 */
package feature.benchmarker;

import feature.desktop.tiles.model.TileTask;

class AddBenchmarkTask
extends TileTask {
    final int index;
    final String name;
    final BenchmarkerModel owner;

    AddBenchmarkTask(BenchmarkerModel benchmarkerModel, int index, String name) {
        super();
        this.owner = benchmarkerModel;
        this.index = index;
        this.name = name;
    }

    @Override
    public void execute() {
        int sessionNumber = BenchmarkerModel.getSessionCounter(this.owner).incrementAndGet();
        BenchmarkerState benchmarkerState = new BenchmarkerState(BenchmarkerModel.getSessionForE(this.owner), sessionNumber);
        benchmarkerState.setContract(this.index, this.name);
        BenchmarkerModel.setBenchmarkState(this.owner, benchmarkerState);
        // The reset event goes out after the new state is installed and before the session starts.
        this.owner.fireEvent(BenchmarkerModelEvent.Type.BENCHMARK_RESET);
        BenchmarkerModel.getSessionForF(this.owner).start(this.owner.getContext());
    }
}
