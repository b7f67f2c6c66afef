package scanner.filter;

import scanner.AdvancedFilter;

/**
 * Holds the query that filter panels edit.
 */
public interface FilterHolder {
    AdvancedFilter getFilter();

    /**
     * Takes a new query.
     *
     * @param update true to show it in the panels too
     */
    void setFilter(AdvancedFilter filter, boolean update);

    default AdvancedFilter getAdvancedFilter() {
        return getFilter();
    }

    default void apply(AdvancedFilter filter, boolean update) {
        setFilter(filter, update);
    }
}
