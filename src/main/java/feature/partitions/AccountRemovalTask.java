/*
 * Runnable that removes one account set listener from its owning context's listener list when it
 * runs.
 */
package feature.partitions;

import jalrotor.models.AccountSetListener;

class AccountRemovalTask
    implements
        Runnable
{
    final PartitionContext owner;
    final AccountSetListener account;

    AccountRemovalTask(PartitionContext owner, AccountSetListener account)
    {
        this.owner = owner;
        this.account = account;
    }

    @Override // Runnable
    public void run()
    {
        // A null listener makes the task do nothing, so no removal is attempted on the shared
        // list.
        if (account == null) {
            return;
        }

        PartitionContext.getAccountListeners(owner).removeListener(account);
    }
}
