package scanner.filter.ui;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;

import trader.common.PopupException;

/**
 * The editor of one field of a query: it shows the field's value in the query and writes the
 * value that is picked back.
 */
public interface FilterEditor extends IFilterUI {
    AbstractField getField();

    /** Shows the value that the query holds for the field. */
    void loadFrom(AdvancedFilter filter);

    /**
     * Writes the value that the editor shows into the query.
     *
     * @return true when the value was taken
     */
    boolean applyTo(AdvancedFilter filter) throws PopupException;

    /** Releases what the editor holds. */
    void cleanup();
}
