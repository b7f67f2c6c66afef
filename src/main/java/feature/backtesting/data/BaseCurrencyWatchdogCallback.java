/*
 * Receives the base currency loaded for one account spec and passes it to that spec's partition
 * watchdog in the owner's map.
 */
package feature.backtesting.data;

import jalrotor.def.AccountSpec;

import jutils.ErrorLog;
import jutils.async.Callback;

class BaseCurrencyWatchdogCallback implements Callback<String> {
    final AccountSpec spec;
    final BaseCurrencyWatchdog owner;

    BaseCurrencyWatchdogCallback(BaseCurrencyWatchdog owner, AccountSpec spec) {
        this.owner = owner;
        this.spec = spec;
    }

    @Override
    public void onSuccess(String s) {
        // The currency is stored only while the execution manager still has the account; otherwise
        // the watchdog entry is removed, so a late reply for a removed account cleans up instead
        // of updating.
        if (ExecutionManager.hasAccount(this.owner.executionManager, this.spec)) {
            PartitionWatchdog.setBaseCurrency(BaseCurrencyWatchdog.getPartitionWatchdogs(this.owner).get(this.spec), s);
            return;
        }
        BaseCurrencyWatchdog.getPartitionWatchdogs(this.owner).remove(this.spec);
    }

    @Override
    public void onFailure(Throwable error) {
        // A failure is logged and also removes the entry, so the spec is left without a watchdog.
        ErrorLog.log("BT: Failed to load base currency for " + this.spec + " in watchdog: " + error.getMessage());
        BaseCurrencyWatchdog.getPartitionWatchdogs(this.owner).remove(this.spec);
    }
}
