package scanner.filter.ui;

import scanner.AdvancedFilter;
import scanner.filter.AbstractFilter;

/**
 * A panel that edits one filter of a query.
 */
public interface FilterPanelListener {
    AbstractFilter getFilter();

    /**
     * Writes what the panel shows into the query.
     */
    void applyFilter(AdvancedFilter filter);

    /**
     * Shows the query's values again, dropping what was typed.
     */
    default void resetFilter(AdvancedFilter filter) {
        refreshFromFilter(filter);
    }

    default void refreshFromFilter(AdvancedFilter filter) {
    }

    default void setControlEnabled(boolean enabled) {
        setFiltersEnabled(enabled);
    }

    default void setFiltersEnabled(boolean enabled) {
    }
}
