/*
 * Holds per-template sort lists, filters and field configurations in three hash maps keyed by
 * integer id, for callers to store, look up and combine. Each sort list is ordered as it is
 * stored. With the static feature flag off, sort lookups return an empty list instead of null.
 * merge folds another store's entries into this one.
 */
package scanner.sidecar;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jcolumn.ColumnKey;

import scanner.FieldConfiguration;
import scanner.ScanParameterResponse;
import scanner.filter.AbstractFilter;
import scanner.sidecar.vehicle.ScannerSort;
import scanner.sidecar.vehicle.ScannerSortList;

public class ScannerConfigStore {

    /**
     * One comparator is shared by every store. putSorts orders each incoming list with it.
     */
    private static final Comparator<ScannerSort> SORT_COMPARATOR = new ScannerSortComparator();

    private final Map<Integer, ScannerSortList> sortLists = new HashMap<>();
    private final Map<Integer, AbstractFilter> filters = new HashMap<>();
    private final Map<Integer, FieldConfiguration> fieldConfigurations = new HashMap<>();

    public void putSorts(int _templateId, ScannerSortList _sortList) {
        // The caller's own list is sorted in place, so the caller sees the new order too.
        Collections.sort(_sortList, SORT_COMPARATOR);
        sortLists.put(_templateId, _sortList);
    }

    public void putFilter(int _templateId, AbstractFilter _filter) {
        filters.put(_templateId, _filter);
    }

    /** Stores the filter under its tag id: the text of the id of the column that it filters. */
    public void addFilter(String tagId, AbstractFilter filter) {
        // Whitespace is trimmed before parsing, so " 42 " is stored under 42. A tag that is not a
        // whole number makes parseInt throw NumberFormatException.
        putFilter(Integer.parseInt(tagId.trim()), filter);
    }

    public void putFieldConfiguration(int _templateId, FieldConfiguration _fieldConf) {
        fieldConfigurations.put(_templateId, _fieldConf);
    }

    public ScannerSortList getSorts(int templateId) {

        ScannerSortList retval = sortLists.get(templateId);
        // With the flag off, a template with no stored sorts gets ScannerSortList.EMPTY instead of
        // null.
        if (!SidecarScannerFeature.enabled) {
            retval = retval != null ? retval : ScannerSortList.EMPTY;
        }
        return retval;
    }

    /** The sorts of the template, as {@link #getSorts}. */
    public ScannerSortList getSortList(int templateId) {
        return getSorts(templateId);
    }

    /** The field configuration of the template, as {@link #getFieldConfiguration}. */
    public FieldConfiguration getConfiguration(int templateId) {
        return getFieldConfiguration(templateId);
    }

    public AbstractFilter getFilter(int templateId) {
        return filters.get(templateId);
    }

    public Collection<AbstractFilter> getAllFilters() {
        // This is the map's live values view, so later puts and merges show through it.
        return filters.values();
    }

    public Set<String> getFilterValues() {
        // With the flag on, the result is always empty: the first pass through the loop returns,
        // and no filters means no pass. With the flag off, it is the union of each filter's
        // values, asked for with a null response. The set drops duplicates.
        boolean flag = SidecarScannerFeature.enabled;
        Set<String> uFilters = new HashSet<>();
        for (AbstractFilter filter : filters.values()) {
            if (flag) {
                return uFilters;
            }
            uFilters.addAll(filter.getValues((ScanParameterResponse) null));
            if (flag) {
                break;
            }
        }
        return uFilters;
    }

    public FieldConfiguration getFieldConfiguration(int templateId) {
        return fieldConfigurations.get(templateId);
    }

    public ScannerConfigStore merge(ScannerConfigStore otherStore) {

        // On equal ids the other store's entries replace this store's. The same list and filter
        // objects end up held by both stores.
        sortLists.putAll(otherStore.sortLists);
        filters.putAll(otherStore.filters);
        fieldConfigurations.putAll(otherStore.fieldConfigurations);
        return this;
    }

    /** True when the store holds the field configuration of the column: the column is one of the template's. */
    public boolean containsColumn(ColumnKey key) {
        // The column's id is checked against the same keys that putFieldConfiguration uses for
        // template ids.
        return fieldConfigurations.containsKey(key.getId());
    }

    public boolean hasSorts(int templateId) {
        // With the flag off, the result is true when the template has at least one sort or a
        // stored filter. For example, empty sorts plus a filter give !true || true = true. With
        // the flag on, the result is whether the sort list is empty.
        boolean retval = getSorts(templateId).isEmpty();
        if (!SidecarScannerFeature.enabled) {
            retval = !retval || getFilter(templateId) != null;
        }
        return retval;
    }

}
