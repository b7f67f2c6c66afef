package scanner.filter;

import scanner.AdvancedFilter;
import trader.common.PopupException;

/**
 * Receives the queries that the edits of filter views produce.
 */
public interface FilterEditListener {
    /**
     * A copy of the current query, for a view to write its value into.
     */
    AdvancedFilter buildFilter() throws PopupException;

    /**
     * Takes the edited query.
     *
     * @param refresh true to run the scan again with it
     */
    void applyFilter(AdvancedFilter filter, boolean refresh) throws PopupException;

    /**
     * Shows the last accepted query again after an edit was refused.
     */
    void restoreFilter();
}
