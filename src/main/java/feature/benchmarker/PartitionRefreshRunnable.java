package feature.benchmarker;

import java.util.Map;

/**
 * Runs once the contracts of the stored partition were collected again, and has the session
 * compare them with its portfolio.
 */
class PartitionRefreshRunnable implements Runnable {
    final BenchmarkerPartitionListener listener;
    final BenchmarkerState state;
    final Map portfolio;

    PartitionRefreshRunnable(BenchmarkerPartitionListener listener, Map portfolio) {
        this.listener = listener;
        this.state = listener.owner;
        this.portfolio = portfolio;
    }

    @Override
    public void run() {
        BenchmarkerState.post(state, new PortfolioUpdateTask(new PartitionContracts(this, portfolio), state));
    }
}
