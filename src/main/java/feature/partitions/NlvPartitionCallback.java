package feature.partitions;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jutils.ValueCallback;

/**
 * Chooses the accounts to aggregate from the tree, then starts a balance subscription for the
 * owner.
 */
class NlvPartitionCallback implements ValueCallback<PartitionTree> {

    final NlvRequest owner;
    final boolean includeAll;

    NlvPartitionCallback(NlvRequest host, boolean all) {
        owner = host;
        includeAll = all;
    }

    @Override
    public void accept(PartitionTree root) {

        List<AccountSpec> selectedAccounts = new ArrayList<>();
        for (Partition account : root.getChildren()) {

            if (includeAll) {
                if (account.isAvailable()) {
                    selectedAccounts.add(account.getAccountSpec());
                }
            } else if (account.getChildren().isEmpty()) {
                selectedAccounts.add(account.getAccountSpec());
            } else {
                // Otherwise only its available models are taken, not the account itself.
                for (final Partition modelNode : account.getChildren()) {
                    if (modelNode.isAvailable()) {
                        selectedAccounts.add(modelNode.getAccountSpec());
                    }
                }
            }
        }

        // A lone aggregate selection is replaced by the owner's own account spec.
        if (selectedAccounts.size() == 1 && selectedAccounts.get(0).isAggregate()) {
            selectedAccounts = Arrays.asList(NlvRequest.specOf(owner));
        }

        // No access marker is passed.
        NlvRequest.setSubscription(owner, new AccountBalanceAggregator(owner.owner, NlvRequest.specOf(owner), selectedAccounts, null));
    }

}
