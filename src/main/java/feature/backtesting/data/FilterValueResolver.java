/*
 * Resolves a tag to a value by finding the group's filter for that tag, taking its first value and
 * passing it through the advanced filter. Null comes back when the tag is not found or the filter
 * has no values.
 */
package feature.backtesting.data;

import feature.pattern.ValueResolver;

import java.util.List;

import scanner.AdvancedFilter;
import scanner.ScanParameterResponse;
import scanner.filter.AbstractFilter;

class FilterValueResolver implements ValueResolver {

    FilterValueResolver(AdvancedFilterGroup group, AdvancedFilter advancedFilter) {
        this.owner = group;
        this.filter = advancedFilter;
    }

    final AdvancedFilterGroup owner;
    final AdvancedFilter filter;
    
    @Override
    public String resolve(String tag) {
        AbstractFilter base = AdvancedFilterGroup.getFilterList(owner).find(tag);
        if (base == null) {
            return null;
        }
        List<String> values = base.getValues((ScanParameterResponse) null);
        if (!values.isEmpty()) {
            return filter.resolveValue(values.get(0));
        }
        return null;
    }
    
}
