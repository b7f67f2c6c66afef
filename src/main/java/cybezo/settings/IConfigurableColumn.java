package cybezo.settings;

import jtable.basic.IColumn;

/**
 * A column of a chart table that the user can show or hide through the table's column filters.
 * A table hands its configurable columns in the order of {@link ColumnFilterTable#COLUMNS}.
 */
public interface IConfigurableColumn extends IColumn<Object, Object> {
}
