package feature.combo;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Sizes the columns of a combo legs table to their content whenever its rows change.
 */
class ColumnFitter
{
    private final JTable table;

    ColumnFitter(JTable table)
    {
        this.table = table;
        table.getModel().addTableModelListener(new RowCountListener(this));
    }

    static JTable getTable(ColumnFitter policy)
    {
        return policy.table;
    }

    /** Each column gets the width of its widest header or cell. */
    static void fitColumns(ColumnFitter policy)
    {
        JTable table = policy.table;
        for (int col = 0; col < table.getColumnCount(); col++)
        {
            TableColumn column = table.getColumnModel().getColumn(col);
            TableCellRenderer header = column.getHeaderRenderer() != null ? column.getHeaderRenderer()
                : table.getTableHeader() != null ? table.getTableHeader().getDefaultRenderer() : null;
            int width = header == null ? 0
                : header.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, col).getPreferredSize().width;
            for (int row = 0; row < table.getRowCount(); row++)
            {
                Component c = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
                width = Math.max(width, c.getPreferredSize().width);
            }
            column.setPreferredWidth(width + table.getIntercellSpacing().width + 2);
        }
    }
}
