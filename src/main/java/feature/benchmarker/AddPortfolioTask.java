/*
 * Starts a new portfolio session for an account. Executing the task takes the next number from the
 * owner's shared session counter and builds a BenchmarkerState holding the AccountSpec. It
 * installs that state as the owner's portfolio state, fires PORTFOLIO_RESET, and then starts a
 * session object with the owner's context.
 */
package feature.benchmarker;

import feature.desktop.tiles.model.TileTask;

import jalrotor.def.AccountSpec;

class AddPortfolioTask
extends TileTask {
    final AccountSpec spec;
    final BenchmarkerModel owner;

    AddPortfolioTask(BenchmarkerModel benchmarkerModel, AccountSpec accountSpec) {
        super();
        this.owner = benchmarkerModel;
        this.spec = accountSpec;
    }

    @Override
    public void execute() {
        // The counter is shared with AddBenchmarkTask, so benchmark and portfolio sessions draw
        // numbers from one sequence.
        int sessionNumber = BenchmarkerModel.getSessionCounter(this.owner).incrementAndGet();
        BenchmarkerState benchmarkerState = new BenchmarkerState(BenchmarkerModel.getSessionForC(this.owner), sessionNumber);
        benchmarkerState.setAccount(this.spec);
        BenchmarkerModel.setPortfolioState(this.owner, benchmarkerState);
        this.owner.fireEvent(BenchmarkerModelEvent.Type.PORTFOLIO_RESET);
        BenchmarkerModel.getSessionForD(this.owner).start(this.owner.getContext());
    }
}
