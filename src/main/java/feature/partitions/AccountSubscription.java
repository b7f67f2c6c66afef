/*
 * Asynchronous request that resolves an account's name for a partition store. If the application's
 * account manager already has an account with a non-empty name for the spec, the name is stored at
 * once and the request ends there. Otherwise the request subscribes to the account loader with a
 * callback and waits for entries to arrive. Destroying the request unsubscribes with that same
 * callback instance.
 */
package feature.partitions;

import jalrotor.Account;
import jalrotor.def.AccountSpec;

import jfix.AccountEntries;

import jutils.ErrorLog;
import jutils.async.ResultListener;
import jutils.async.AsyncRequest;

import trader.cm.AccountView;

class AccountSubscription
    extends
        AsyncRequest<String>
{
    final PartitionStore owner;
    private final AccountSpec accountSpec;
    /**
     * Created once per request and passed to both subscribe and unsubscribe, so the two calls use
     * one listener.
     */
    private ResultListener<AccountEntries> subscriber = new PartitionsCallback(this);

    private AccountSubscription(PartitionStore owner, AccountSpec accountSpec)
    {
        super();

        this.owner = owner;
        this.accountSpec = accountSpec;
    }

    @Override // AsyncRequest
    protected void onStart()
    {
        final AccountView accountView = PartitionStore.application().getAccountManager().getAccountView(accountSpec);
        // An empty view or a null account leaves the name null, which sends the request down the
        // subscribe path.
        final Account account = AccountView.isEmpty(accountView) ? null : accountView.getAccount();
        final String accountName = account == null ? null : account.getName();
        if (ErrorLog.isNotEmpty(accountName)) {
            owner.storeAccountName(accountSpec, accountName);
            return;
        }

        PartitionContext.accountLoader().subscribe(accountSpec, subscriber);
    }

    private void unsubscribe()
    {
        PartitionContext.accountLoader().unsubscribe(accountSpec, subscriber);
    }

    @Override // AsyncRequest
    public void destroy()
    {
        // super.destroy runs first, and the unsubscribe call is then made in every case, including
        // when onStart took the direct path and stored the name.
        super.destroy();
        unsubscribe();
    }

    // constructor reachable from the other classes of the package
    AccountSubscription(PartitionStore owner, AccountSpec accountSpec, AccountSubscriptionTag tag)
    {
        this(owner, accountSpec);
    }

    static AccountSpec getAccountSpec(AccountSubscription task)
    {
        return task.accountSpec;
    }

    static void runUnsubscribe(AccountSubscription task)
    {
        task.unsubscribe();
    }
}
