package scanner.filter.ui;

import scanner.AdvancedFilter;

/**
 * A filter panel that edits part of a query: it loads the part from a query and saves it back.
 */
public interface AdvancedFilterEditor extends FilterView {
    void loadFrom(AdvancedFilter filter);

    void saveTo(AdvancedFilter filter);
}
