package veldaren.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;

import jclient.ClientContext;

import jtable.row.RowModel;

/**
 * A column of a row model that has a name, a category and a text color; a row context itself, so
 * that the columns order against each other.
 */
public abstract class ExecutionGuard extends ClientContext implements Comparable<ClientContext>
{
    private final ColumnCategory m_category;
    private final String m_columnName;
    private final Color m_foreground;

    protected ExecutionGuard(RowModel model, ColumnCategory category, String columnName, Color foreground)
    {
        setModel(model);
        m_category = category;
        m_columnName = columnName;
        m_foreground = foreground;
    }

    public String getColumnName()
    {
        return m_columnName;
    }

    /**
     * Shows the column's name in its header.
     */
    public void configureHeader(Component c, int idx)
    {
        if (c instanceof JLabel)
            ((JLabel) c).setText(m_columnName);
        if (c instanceof JLabel)
            applyColors((JLabel) c);
    }

    /**
     * Gives the label the column's text color and its category's header background.
     */
    protected void applyColors(JLabel label)
    {
        if (m_foreground != null)
            label.setForeground(m_foreground);
        label.setBackground(m_category.getHeaderBackground());
    }
}
