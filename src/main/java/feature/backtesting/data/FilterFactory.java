package feature.backtesting.data;

import scanner.filter.FilterList;

/**
 * Gives the scanner filters of the backtesting tool.
 */
public interface FilterFactory extends FilterDefinitions {

    /**
     * The filters that the tool itself applies to every scan of the template.
     */
    FilterList createFilters(BacktestingToolTemplate template);
}
