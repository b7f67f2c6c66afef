package jtable.basic;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.table.TableModel;

/**
 * A table whose rows are of type R.
 */
public interface RowTable<R> {

    /** The model of the table's rows. */
    TableModel getSourceModel();

    /** Lays the table out again and repaints it. */
    void resizeAndRepaint();

    Component add(Component component);

    void remove(Component component);

    Rectangle getCellRect(int row, int column, boolean includeSpacing);
}
