/*
 * Partition visitor for a benchmarker state. A partition change starts tracking into a fresh
 * position map, and the runnable handed to the tracker posts the result back to the state. getTask
 * and isDone report no task and a finished visit.
 */
package feature.benchmarker;

import feature.partitions.PartitionContents;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionVisitor;

import java.util.HashMap;

import jutils.thread.Task;

class BenchmarkerPartitionListener implements PartitionVisitor {

    BenchmarkerPartitionListener(BenchmarkerState context) {
        this.owner = context;
    }

    final BenchmarkerState owner;

    @Override
    public Task<Object> getTask() {
        return null;
    }

    @Override
    public void visitModel(PartitionChange modelEvent) {
        // Each event gets its own map; the tracker fills it, and PortfolioRefreshRunnable later
        // hands it to the state.
        HashMap perfMap = new HashMap<>();
        BenchmarkerState.getTracker(owner).track(modelEvent.getPartition(), perfMap, new PortfolioRefreshRunnable(this, modelEvent, perfMap));
    }

    @Override
    public void visitPartition(PartitionContents partitionEntity) {
        // Does nothing until a PortfolioSetTask has stored a partition change; after that, it
        // tracks the stored partition again with a PartitionRefreshRunnable.
        if(BenchmarkerState.getPartitionChange(owner)!=null) {
            HashMap diffMap = new HashMap<>();
            BenchmarkerState.getTracker(owner).track(BenchmarkerState.getPartitionChange(owner).getPartition(), diffMap, new PartitionRefreshRunnable(this, diffMap));
        }
    }

    @Override
    public boolean isDone() {
        return true;
    }
}
