package feature.backtesting.data;

import java.util.List;
import java.util.Map;

import scanner.AdvancedFilter;
import scanner.filter.AbstractFilter;

import trader.common.tag.TimeTagLabels;

import jutils.ErrorLog;

/**
 * A rule that one of its filters must be set: it is met as soon as the filter accepts the names of
 * any group.
 */
class AnyFilterDescriptor extends FilterDescriptor {

    AnyFilterDescriptor(TableRowModel owner) {
        super(owner);
    }

    /**
     * Null when one group's names are accepted; otherwise the label, or a description of the first
     * group's filter.
     */
    @Override
    String resolveLabel(AdvancedFilter filter) {
        Map.Entry<AbstractFilter, List<String>> first = null;
        for (Map.Entry<AbstractFilter, List<String>> entry : getFilterLists().entrySet()) {
            if (filter.accepts(entry.getValue())) {
                return null;
            }
            if (first == null) {
                first = entry;
            }
        }
        if (first == null) {
            return null;
        }
        return ErrorLog.isNotEmpty(label) ? label
                : TimeTagLabels.FILTER_DESCRIPTION.format(new String[] { first.getKey().getDisplayName(false) });
    }
}
