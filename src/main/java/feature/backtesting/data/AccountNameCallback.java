package feature.backtesting.data;

import jalrotor.def.AccountSpec;

import jutils.ErrorLog;
import jutils.async.Callback;

/**
 * Selects the account's default partition once its name arrives.
 */
class AccountNameCallback implements Callback<String> {
    final BacktestingTileModel owner;
    final AccountSpec account;

    AccountNameCallback(BacktestingTileModel owner, AccountSpec account) {
        this.owner = owner;
        this.account = account;
    }

    @Override
    public void onSuccess(String partitionName) {
        owner.schedule(new PartitionNameSetTask(this, owner, partitionName));
    }

    @Override
    public void onFailure(Throwable error) {
        ErrorLog.warn("BTT: unable to get the default partition of %s: %s", account, error.getMessage());
        BacktestingTileModel.setAccountCallback(owner, null);
    }
}
