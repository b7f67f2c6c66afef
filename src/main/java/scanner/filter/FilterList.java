package scanner.filter;

import java.util.ArrayList;

import jutils.ErrorLog;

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
}
