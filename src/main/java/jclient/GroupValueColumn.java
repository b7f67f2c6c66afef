package jclient;

import java.awt.Component;

import jtable.basic.DataTable;

/**
 * A column that shows a value for a group of rows, worked out from the rows of the group.
 */
public interface GroupValueColumn {
    /**
     * @param rows the rows of the group
     * @param considerUpdates true to take the rows' latest updates into account
     */
    double getValue(GroupRow group, DataTable<RowData> rows, boolean considerUpdates);

    /** Shows the group's value in the component. */
    void paint(GroupRow group, boolean nativeValue, Component c);
}
