package scanner.sidecar.vehicle;

import scanner.AdvancedFilter;
import scanner.filter.AbstractFilter;
import scanner.filter.ComboField;
import scanner.filter.FilterHolder;

/**
 * The line that holds a field's editor: the filter it edits, the query, and the holder that the
 * edited query goes to.
 */
public interface FilterUiHost {
    AbstractFilter getDefinition();

    /** The field whose values the editor offers. */
    ComboField getFieldConfig();

    AdvancedFilter getFilter();

    /** Shows the values of the query. */
    void applyFilter(AdvancedFilter filter);

    FilterHolder getController();

    /** The line's layout is no longer valid. */
    void invalidate();
}
