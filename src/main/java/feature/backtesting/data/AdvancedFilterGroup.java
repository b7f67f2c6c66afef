/*
 * A filter group that pairs a scanner filter and its filter list with a pattern evaluator. It
 * decides whether an advanced filter matches by evaluating a FilterValueResolver built over this
 * group. The static accessors expose the stored filter and the filter list.
 */
package feature.backtesting.data;

import feature.pattern.PatternEvaluator;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterList;

class AdvancedFilterGroup extends FilterGroup {
    private final FilterList filterList;
    private final PatternEvaluator resolver;
    private final AbstractFilter abstractFilter;

    public AdvancedFilterGroup(final AbstractFilter abstractFilter, final PatternEvaluator resolver, final FilterList filterList) {
        // Passing null selects FilterGroup's marker constructor, which starts an empty map that
        // keeps insertion order.
        super(null);
        this.resolver = resolver;
        this.filterList = filterList;
        this.abstractFilter = abstractFilter;
    }

    /**
     * A match needs a non-null result whose first element equals ErrorLog.MATCH_RESULT; a null
     * result counts as no match.
     */
    public boolean matchesFilter(AdvancedFilter filter) {
        String[] matcher = this.resolver.evaluate(new FilterValueResolver(this, filter));
        return matcher != null && ErrorLog.MATCH_RESULT.equals(matcher[0]);
    }

    static AbstractFilter getAbstractFilter(AdvancedFilterGroup group) {
        return group.abstractFilter;
    }

    static FilterList getFilterList(AdvancedFilterGroup group) {
        return group.filterList;
    }
}
