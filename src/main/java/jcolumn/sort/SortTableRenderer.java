package jcolumn.sort;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the cells of a sortable column as text; subclasses adjust the component it returns.
 */
public class SortTableRenderer extends DefaultTableCellRenderer {
}
