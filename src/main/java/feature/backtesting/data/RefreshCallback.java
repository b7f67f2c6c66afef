package feature.backtesting.data;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;

/**
 * Hands the partitions that were loaded to the watchdog store.
 */
class RefreshCallback implements AsyncCallback<AccountPartitionRegistry> {
    final RefreshTask owner;

    RefreshCallback(RefreshTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(AccountPartitionRegistry registry) {
        owner.owner.update(registry);
    }

    @Override
    public void onFailure(Throwable error) {
        ErrorLog.log("BTT: unable to load the partitions to watch: " + error.getMessage());
    }
}
