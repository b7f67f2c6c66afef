package scanner.filter;

import java.util.ArrayList;
import java.util.List;

import jutils.ErrorLog;

import scanner.filter.ui.IFilterUI;
import scanner.permission.ScannerAccessLevel;

/**
 * The filters of the scanner parameters, in the order they are offered.
 */
public class FilterList extends ArrayList<AbstractFilter> {
    /**
     * The filter with the id, or null.
     */
    public AbstractFilter find(String id) {
        for (AbstractFilter filter : this) {
            if (ErrorLog.areEqual(filter.getId(), id)) {
                return filter;
            }
        }
        return null;
    }

    public AbstractFilter findById(String id) {
        return find(id);
    }

    /** The filter with the id, as {@link #find}. */
    public AbstractFilter findFilter(String id) {
        return find(id);
    }

    /**
     * The filters with the ids, in the order of the ids; ids without a filter are skipped.
     * 
     * @param allowedOnly leaves out the filters that the user's permissions deny
     * @param view the view that the filters are shown in; every filter of the list has an editor
     *            for each view, so none is left out for it
     */
    public List<AbstractFilter> findFilters(List<String> ids, boolean allowedOnly, IFilterUI.FilterView view) {
        List<AbstractFilter> result = new ArrayList<AbstractFilter>();
        for (String id : ids) {
            AbstractFilter filter = find(id);
            if (filter != null && !(allowedOnly && filter.getPermission().getLevel() == ScannerAccessLevel.DENIED)) {
                result.add(filter);
            }
        }
        return result;
    }
}
