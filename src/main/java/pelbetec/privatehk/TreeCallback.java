package pelbetec.privatehk;

import feature.partitions.PartitionTree;

import jutils.ValueCallback;

class TreeCallback  implements ValueCallback<PartitionTree>
{
    final SimulationMgr$24 owner;

    TreeCallback(SimulationMgr$24 owner) {
        this.owner = owner;
    }

    @Override
    public void accept(PartitionTree tree) {
        // Logs the tree before completing the owner, so the entry precedes completion.
        SimulationMgr$24.appendLog(this.owner, "(cores are filtered) Tree looks like: " + tree);
        SimulationMgr$24.complete(this.owner);
    }
}
