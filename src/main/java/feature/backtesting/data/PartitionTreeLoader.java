/*
 * Runnable that starts loading the partition tree for all accounts; the tree is delivered to a
 * PartitionTreeCallback, which reaches the task through this loader.
 */
package feature.backtesting.data;

import feature.partitions.Partition;
import feature.partitions.PartitionContext;

import jalrotor.def.AccountSpec;

import jutils.ErrorLog;

class PartitionTreeLoader implements Runnable {

    PartitionTreeLoader(PartitionLoadTask task) {
        this.owner = task;
    }
    
    final PartitionLoadTask owner;
    
    
    @Override
    public void run() {
        ErrorLog.log("BTT: Loading Partition tree");
        PartitionContext.getInstance().loadTree(new Partition(AccountSpec.ALL), new PartitionTreeCallback(this));
    }

}
