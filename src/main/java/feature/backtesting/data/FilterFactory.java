package feature.backtesting.data;

import scanner.filter.AbstractFilter;
import scanner.filter.FilterList;

/**
 * Gives the scanner filters of the backtesting tool.
 */
public interface FilterFactory {

    /**
     * The filter with the id, or null.
     */
    AbstractFilter getFilter(String id);

    /**
     * The filters that the tool itself applies to every scan of the template.
     */
    FilterList createFilters(BacktestingToolTemplate template);
}
