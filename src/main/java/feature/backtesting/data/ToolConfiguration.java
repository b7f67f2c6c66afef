package feature.backtesting.data;

import scanner.Filter;

/**
 * The configuration that the backtesting tool's panels are built from.
 */
public interface ToolConfiguration {

    boolean isLoaded();

    /**
     * The configuration, or null while the scanner parameters hold none.
     */
    BacktestingScanConfig getConfig();

    /**
     * The filter values that every scan of the tool starts with.
     */
    Filter getBaseFilter();

    FilterFactory getFilterFactory();
}
