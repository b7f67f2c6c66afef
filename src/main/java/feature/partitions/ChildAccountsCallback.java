package feature.partitions;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Set;

import jalrotor.models.Callback;

/**
 * Builds or rebuilds a node's child list from the accounts the server returned.
 */
class ChildAccountsCallback implements Callback<Set<AccountSpec>> {

    final AccountNode frame;

    ChildAccountsCallback(AccountNode host) {
        frame = host;
    }

    @Override
    public void execute(Set<AccountSpec> accounts) {
        ArrayList<Partition> children = new ArrayList<>(accounts.size());
        for (AccountSpec account : accounts) {
            // Hidden accounts are left out.
            if (!account.isHidden()) {
                children.add(new Partition(account));
            }
        }
        // A "Core" entry for the node's own account is always appended last.
        children.add(new Partition(new AccountSpec(AccountNode.getName(frame), "Core")));
        Partition childFrame = AccountNode.getChildren(frame);
        if (childFrame == null) {
            // A leaf account gets an empty child list on first load.
            if (new AccountSpec(AccountNode.getName(frame)).isLeaf()) {
                AccountNode.setChildren(frame, new Partition(new AccountSpec(AccountNode.getName(frame)), new ArrayList<Partition>(0)));
            } else {
                AccountNode.setChildren(frame, new Partition(new AccountSpec(AccountNode.getName(frame)), children));
            }
            if (AccountNode.getParent(frame) != AccountNode.getChildren(frame)) {
                // A new node is hung under the parent.
                AccountNode.getParent(frame).addChild(AccountNode.getChildren(frame));
            } else {
                AccountNode.setParent(frame, AccountNode.getChildren(frame));
            }
            AccountNode.triggerAttach(frame);
            AccountTree.refreshTree(frame.owner);
            return;
        }

        // Later loads replace a non-leaf list in place, so holders of the node see new children;
        // leaves stay unchanged.
        if (!AccountNode.getChildren(frame).getAccountSpec().isLeaf()) {
            AccountNode.getChildren(frame).getChildren().clear();
            AccountNode.getChildren(frame).getChildren().addAll(children);
        }

         // Attach and refresh run on every load, first or later.
         AccountNode.triggerAttach(frame);
         AccountTree.refreshTree(frame.owner);
    }
}
