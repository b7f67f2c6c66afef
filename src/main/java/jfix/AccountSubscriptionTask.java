/*
 * Runnable that, when run, passes the owner's accounts and the pending account set to the
 * listener's apply method.
 */
package jfix;

import java.util.Set;

import jalrotor.models.AccountSetListener;

class AccountSubscriptionTask implements Runnable {

    final AccountSetListener accountModel;
    final Set pendingAccounts;
    final AccountHolder owner;

    AccountSubscriptionTask(AccountHolder holder, AccountSetListener accountModel,
            Set pendingAccounts) {
        this.owner = holder;
        this.accountModel = accountModel;
        this.pendingAccounts = pendingAccounts;
    }

    @Override
    public void run() {
        // The accounts are read through AccountHolder when run executes, not when the task is
        // built, so changes to the holder before then are seen.
        this.accountModel.apply(AccountHolder.getAccounts(this.owner), this.pendingAccounts);
    }
}
