/*
 * Appends the received partition tree's string form to the owner's log, then tells the owner it is
 * complete; the append comes first, so the tree is logged before completion.
 */
package pelbetec.privatehk;

import feature.partitions.PartitionTree;

import jutils.ValueCallback;

class TreeCallback  implements ValueCallback<PartitionTree>
{
    final SimulationMgr.LogPartitionTree owner;

    TreeCallback(SimulationMgr.LogPartitionTree owner) {
        this.owner = owner;
    }

    @Override
    public void accept(PartitionTree tree) {
        SimulationMgr.LogPartitionTree.appendLog(this.owner, "(cores are filtered) Tree looks like: " + tree);
        SimulationMgr.LogPartitionTree.complete(this.owner);
    }
}
