/*
 * Resolves a filter name to display text. It finds the filter in the owner's filter list, takes
 * the filter's first value and formats it with the held AdvancedFilter. It returns null when, with
 * FLAG at 0, the filter is not found, or when the filter has no values.
 */
package feature.backtesting.data;

import feature.pattern.Resolver;

import java.util.List;

import scanner.AdvancedFilter;
import scanner.ScanParameterResponse;
import scanner.filter.AbstractFilter;

class PatternResolver implements Resolver {
	final AdvancedFilter filter;

	final FilterValueGroup owner;

	PatternResolver(FilterValueGroup filtervaluegroup, AdvancedFilter advancedfilter) {
		super();
		owner = filtervaluegroup;
		filter = advancedfilter;
	}

	@Override
	public String resolve(String s) {
		AbstractFilter abstractfilter = FilterValueGroup
				.getFilterList(owner).find(s);
		if (BacktestingToolTemplate.FLAG != 0 || abstractfilter != null) {
			List list = abstractfilter.getValues((ScanParameterResponse) null);
			if (!list.isEmpty())
				return filter.format((String) list.get(0));
		}
		return null;
	}
}
