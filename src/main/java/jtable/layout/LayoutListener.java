package jtable.layout;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.TableListener;

/**
 * A layout callback within the scope of a {@link LayoutTable}.
 */
public interface LayoutListener extends TableListener {

    /**
     * Handler for a new column layout.
     * <p>
     * 
     * @param layout
     *            The layout with the updated columns.
     */
    void columnLayout(Layout layout);

    /**
     * Handler for user-driven actions to delete the specified column.
     * <p>
     * 
     * @param column
     *            The {@link Column} to delete.
     */
    void userActionDeleteColumn(Column column);

}
