package feature.selector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jcolumn.Column;

/**
 * Decides by the selected features which columns may be shown and chosen.
 */
public class ColumnFilterWrapper {

    private final SelectorManager manager;

    public ColumnFilterWrapper(SelectorManager manager) {
        this.manager = manager;
    }

    /**
     * @return true if the features make the column unselectable
     */
    public boolean isDisabled(Column column) {
        return !manager.isColumnSelectable(column);
    }

    /**
     * @return true if the features let the column be shown
     */
    public boolean isAllowed(Column column) {
        return manager.isColumnVisible(column);
    }

    /**
     * Same as {@link #isDisabled(Column)}: renderers fade the columns it accepts.
     */
    public boolean accepts(Column column) {
        return isDisabled(column);
    }

    /**
     * @param items columns, or other items that pass unfiltered
     * @return the items whose column the features do not disable, in the given order
     */
    public List<Object> filter(Collection<?> items) {
        List<Object> result = new ArrayList<Object>();
        for (Object item : items) {
            if (!(item instanceof Column) || !isDisabled((Column) item)) {
                result.add(item);
            }
        }
        return result;
    }
}
