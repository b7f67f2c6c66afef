package feature.backtesting.data;

import jalrotor.def.AccountSpec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

    static Map<AccountSpec, PartitionWatchdog> getPartitionWatchdogs(BaseCurrencyWatchdog watchdog) {
        return watchdog.m_watchdogs;
    }
}
