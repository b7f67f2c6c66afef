/*
 * Holds scanner filters, each mapped to a list of strings, in insertion order, and answers whether
 * a filter key is present among them.
 */
package feature.backtesting.data;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jutils.ErrorLog;

import scanner.filter.AbstractFilter;

class FilterGroup {
    /**
     * A LinkedHashMap keeps the order in which filters were put; putting an existing filter again
     * replaces its list and keeps its position.
     */
    private Map<AbstractFilter, List<String>> filterLists;

    private FilterGroup() {
        this.filterLists = new LinkedHashMap<AbstractFilter, List<String>>();
    }

    boolean isEmpty() {
        return filterLists.isEmpty();
    }

    Map<AbstractFilter, List<String>> getFilterLists() {
        return filterLists;
    }

    /**
     * Compares by key, not by object identity, so a different filter object with the same key
     * counts as contained.
     */
    public boolean containsFilter(AbstractFilter filter) {
        return this.containsSymbol(filter.getKey());
    }

    /**
     * Makes a linear scan over the filters' keys; despite the parameter name, the value is
     * compared with filter keys, not with the mapped lists.
     */
    public boolean containsSymbol(String symbol) {
        Iterator<AbstractFilter> iterator = this.getFilterLists().keySet().iterator();
        while (iterator.hasNext()) {
            AbstractFilter filter = iterator.next();
            if (ErrorLog.areEqual(filter.getKey(), symbol)) {
                return true;
            }
        }
        return false;
    }

    void putFilter(AbstractFilter filter, List<String> symbols) {
        this.filterLists.put(filter, symbols);
    }

    /**
     * Subclasses call this with null; the marker argument is ignored, and the call only delegates
     * to the private constructor.
     */
    FilterGroup(SubclassMarker marker) {
        this();
    }
}
