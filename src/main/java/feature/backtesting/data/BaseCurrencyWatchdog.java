package feature.backtesting.data;

import jalrotor.def.AccountSpec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jclient.AppContext;

/**
 * Keeps a watchdog for each watched account of the execution manager, with the account's base
 * currency; an account that the session no longer has loses its watchdog.
 */
public class BaseCurrencyWatchdog {
    final ExecutionManager executionManager;
    private final Map<AccountSpec, PartitionWatchdog> m_watchdogs = new ConcurrentHashMap<AccountSpec, PartitionWatchdog>();

    public BaseCurrencyWatchdog(ExecutionManager executionManager) {
        this.executionManager = executionManager;
    }

    /** Watches the account and gives its watchdog the session's base currency. */
    public void watch(AccountSpec spec) {
        m_watchdogs.put(spec, new PartitionWatchdog());
        BaseCurrencyWatchdogCallback callback = new BaseCurrencyWatchdogCallback(this, spec);
        String currency = AppContext.getInstance().getAccountManager().getBaseCurrency();
        if (currency == null) {
            callback.onFailure(new IllegalStateException("no base currency"));
        } else {
            callback.onSuccess(currency);
        }
    }

    static Map<AccountSpec, PartitionWatchdog> getPartitionWatchdogs(BaseCurrencyWatchdog watchdog) {
        return watchdog.m_watchdogs;
    }
}
