package jclient;

import com.ib.chart.action.ChartActions;

/**
 * The context of one table row: a row of data as the pages and columns of the client handle it.
 */
public class ClientContext extends RowData {
    /** The actions of the chart windows' toolbars, by key. */
    public static final ChartActions chartActions = new ChartActions();

    /** The row belongs to the owner, the component that shows it. */
    public ClientContext(Object owner) {
        super(owner);
    }

    /** A row without an owner component. */
    public ClientContext() {
        this(null);
    }

    /** The field's value for this row; null when the row has none. */
    public Double getValue(ValueSource field, boolean registerAsDependency) {
        double value = field.getNumericValue(this);
        return value == Double.MAX_VALUE ? null : Double.valueOf(value);
    }

    /** The field's value for this row; Double.MAX_VALUE when the row has none. */
    public double getColumnValue(ValueSource field, boolean registerAsDependency) {
        return field.getNumericValue(this);
    }
}
