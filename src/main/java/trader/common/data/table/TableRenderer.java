package trader.common.data.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.UIManager;

import jclient.ClientContext;

import jtable.basic.CellContext;
import jtable.basic.IColumn;
import jtable.jtsrow.RowTableModel;
import jtable.row.RowModel;

/**
 * A row of a table model that prepares the cells it is drawn in. The row's entries are of type T;
 * the menu builder makes the row's context menu.
 */
public class TableRenderer<T> extends ClientContext
{
    private final MenuBuilder m_menuBuilder;

    public TableRenderer(RowModel model, MenuBuilder menuBuilder)
    {
        super(model);
        m_menuBuilder = menuBuilder;
        setModel(model);
    }

    /** Colours the cell as the table's selection or as a plain cell. */
    public void prepareRenderer(RowTableModel tableModel, IColumn column, Component component, boolean isSelected,
            boolean cellHasFocus, CellContext context)
    {
        Color background = UIManager.getColor(isSelected ? "Table.selectionBackground" : "Table.background");
        Color foreground = UIManager.getColor(isSelected ? "Table.selectionForeground" : "Table.foreground");
        if (background != null) {
            component.setBackground(background);
        }
        if (foreground != null) {
            component.setForeground(foreground);
        }
    }
}
