package scanner.filter.ui;

import scanner.AdvancedFilter;
import scanner.filter.AbstractFilter;

/**
 * A filter panel that edits part of a query: it loads the part from a query and saves it back.
 */
public interface AdvancedFilterEditor extends FilterView {
    void loadFrom(AdvancedFilter filter);

    void saveTo(AdvancedFilter filter);

    /** The filter whose part of the query the panel edits. */
    AbstractFilter getFilter();

    /** Starts or stops the panel's following of its data. */
    void setActive(boolean active);
}
