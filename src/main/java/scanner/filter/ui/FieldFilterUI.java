package scanner.filter.ui;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;

/**
 * The UI of one field in a sidecar filter line.
 */
public interface FieldFilterUI extends IFilterUI, FilterUiHandler {
    AbstractField getField();

    /**
     * Shows the query's value for the field again, dropping what was typed.
     */
    void reset(AdvancedFilter filter);
}
