/*
 * Handles a loaded partition tree by picking the account partitions whose base account has a
 * loadable partition. With none to load, the registry is built straight from the tree and handed
 * to the load task; otherwise a PropertiesFetchTask for those partitions is submitted, and its
 * handle is stored on the load task.
 */
package feature.backtesting.data;

import feature.partitions.Partition;
import feature.partitions.PartitionTree;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.List;

import jutils.ErrorLog;
import jutils.ValueCallback;
import jutils.thread.TaskRunner;

class PartitionTreeCallback implements ValueCallback<PartitionTree> {

    PartitionTreeCallback(PartitionTreeLoader loader) {
        this.owner = loader;
    }

    final PartitionTreeLoader owner;
    
    @Override
    public void accept(PartitionTree tree) {
        List<Partition> available = tree.collectPartitions(PartitionTree.ACCOUNT_PARTITIONS);
        List<Partition> toLoad = new ArrayList<Partition>();
        for(Partition p: available) {
            AccountSpec otherSpec = p.getAccountSpec().getBaseSpec();
            List<Partition> existings = tree.collectPartitions(new AccountPredicate(this, otherSpec));
            // Partitions whose base spec matches nothing in the tree are left out, and only the
            // first match is tested.
            if (existings.isEmpty()) {
                continue;
            }
            if (AccountPartitionRegistry.isLoadable(existings.get(0))) {
                toLoad.add(p);
            }
        }
        if (toLoad.isEmpty()) {
            owner.owner.onRegistryLoaded(new AccountPartitionRegistry(tree));
            return;
        }
        ErrorLog.log("BTT: Partition tree fetched, loading properties");
        PartitionLoadTask.setPropertiesTask(owner.owner, TaskRunner.submit(0, new PropertiesFetchTask(this, toLoad, tree)));
    }

}
