package scanner.filter.ui;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;
import trader.common.PopupException;

/**
 * The view of one field: writes its value into a query, shows a query's value and resets.
 */
public interface FieldView extends IFilterUI {
    AbstractField getField();

    /**
     * Writes the value shown into the query.
     *
     * @return true if the query changed
     * @throws PopupException if the value shown is not valid
     */
    boolean matches(AdvancedFilter filter) throws PopupException;

    void reset();

    void setFilter(AdvancedFilter filter);
}
