package feature.portfoliobuilder.ui;

/**
 * Options of the backtesting tool.
 */
public final class BacktestingOptions {
    private static boolean s_marketCapMode;

    private BacktestingOptions() {
    }

    /**
     * True when strategies rank by market cap rather than by the ranking criteria.
     */
    public static boolean isMarketCapMode() {
        return s_marketCapMode;
    }
}
