/*
 * When an account's model names arrive, adds one Partition per model to the node's tree, then
 * attaches the node and refreshes the tree.
 */
package feature.partitions;

import jalrotor.def.AccountSpec;

import java.util.Set;

import jalrotor.models.AccountSetListener;

class AccountLoadListener implements AccountSetListener {

    final AccountNode frame;

    AccountLoadListener(AccountNode host) {
        frame = host;
    }

    @Override
    public void apply(String owner, Set<String> models) {
        for (final String modelName : models) {
            // Each model becomes a spec that pairs the node's account name with the model name;
            // the owner argument is not read.
            AccountTree.treeOf(frame.owner).addModel(new Partition(new AccountSpec(AccountNode.getName(frame), modelName)));
        }
        // Attaching happens only after all models are added, and the refresh comes last.
        AccountNode.triggerAttach(frame);
        AccountTree.refreshTree(frame.owner);
    }
}
