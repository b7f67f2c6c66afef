/*
 * Carries the partition change and the position map filled by one tracking run; running it posts a
 * PortfolioSetTask to the listener's state.
 */
package feature.benchmarker;

import feature.partitions.PartitionChange;

import java.util.Map;

class PortfolioRefreshRunnable implements Runnable {

    PortfolioRefreshRunnable(BenchmarkerPartitionListener listener, PartitionChange modelEvent, Map map) {
        this.listener = listener;
        this.partition = modelEvent;
        this.positions = map;
    }

    final BenchmarkerPartitionListener listener;
    final Map positions;
    final PartitionChange partition;

    @Override
    public void run() {
        BenchmarkerState.post(listener.owner, new PortfolioSetTask(this, listener.owner));
    }
}
