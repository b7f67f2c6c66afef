package feature.optionhedger.write;

import jalrotor.models.Callback;
import talrenex.AccountGroup;
import talrenex.PendingRequest;
import app.allocation.GroupAccounts;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Callback that stores the fetched account keys as a new group on the owner
 * and publishes them as a read-only set.
 */
class DataLoadCallback implements Callback<GroupAccounts> {

    final String group;

    final String key;

    final String label;

    final OptionHedger owner;

    DataLoadCallback(OptionHedger owner, String group, String key, String label) {
        this.owner = owner;
        this.group = group;
        this.key = key;
        this.label = label;
    }

    /**
     * Builds a group from the fetched account keys and adds the keys to the owner's set.
     */
    @Override
    public void execute(GroupAccounts data) {
        String[] accountKeys = data.getAccountKeys();
        // The key list is copied into a new ArrayList, so the group keeps its own list and later
        // edits to the owner's key set do not change it.
        OptionHedger.setGroup(owner, new AccountGroup(group, key, label, new ArrayList<>(Arrays.asList(accountKeys))));
        OptionHedger.setPendingRequest(owner, (PendingRequest) null);
        OptionHedger.getAccountKeys(owner).addAll(Arrays.asList(accountKeys));
        // unmodifiableSet returns a read-only view, not a copy, so keys added later to this set
        // still show through it.
        OptionHedger.setAccountKeySet(owner, Collections.unmodifiableSet(OptionHedger.getAccountKeys(owner)));
    }

}
