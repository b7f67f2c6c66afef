package feature.backtesting.data;

/**
 * Watches one account's partition for the tool; it keeps the base currency of the account.
 */
public class PartitionWatchdog {
    private volatile String m_baseCurrency;

    static void setBaseCurrency(PartitionWatchdog watchdog, String currency) {
        watchdog.m_baseCurrency = currency;
    }
}
