package feature.backtesting.data;

import scanner.filter.AbstractFilter;

/**
 * The filters that a filter layout is built from.
 */
public interface FilterDefinitions {

    AbstractFilter getFilter(String id);

    /**
     * The pattern that the tooltips of list filters are formatted with, or null.
     */
    PatternFilterHolder getPatternFilter();
}
