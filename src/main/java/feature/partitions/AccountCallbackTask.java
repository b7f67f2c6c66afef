/*
 * Runnable that, when run on whatever queue it is posted to, passes the stored account set
 * listener to the stored account data's dispatch method.
 */
package feature.partitions;

import jalrotor.models.AccountSetListener;

import jfix.AccountData;

class AccountCallbackTask
    implements
        Runnable
{
    final PartitionContext owner;
    final AccountData callback;
    final AccountSetListener account;

    AccountCallbackTask(PartitionContext owner, AccountData callback,
        AccountSetListener account)
    {
        this.owner = owner;
        this.callback = callback;
        this.account = account;
    }

    @Override // Runnable
    public void run()
    {
        callback.dispatch(account);
    }
}
