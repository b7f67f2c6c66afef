/*
 * A filter group that yields a stored filter value when a pattern evaluator reports a match for an
 * advanced filter. The evaluator runs on a PatternResolver built over this group.
 */
package feature.backtesting.data;

import feature.pattern.PatternEvaluator;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.FilterList;

class FilterValueGroup extends FilterGroup {
    private final FilterList filterList;
    private final PatternEvaluator resolver;
    /**
     * Null until setFilterValue is called, so matchedValue can return null even when the filter
     * matches.
     */
    private String filterValue;

    public FilterValueGroup(final PatternEvaluator resolver, final FilterList filterList) {
        super(null);
        this.resolver = resolver;
        this.filterList = filterList;
    }

    void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    /**
     * Returns filterValue only when the evaluator gives a non-null array whose first element
     * equals ErrorLog.MATCH_RESULT; in every other case it returns null.
     */
    String matchedValue(AdvancedFilter filter) {
        String[] matcher = this.resolver.evaluate(new PatternResolver(this, filter));
        return matcher != null && ErrorLog.MATCH_RESULT.equals(matcher[0]) ? this.filterValue : null;
    }

    static FilterList getFilterList(FilterValueGroup group) {
        return group.filterList;
    }
}
