package veldaren;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The cell editor of a text column: the field's text is selected when editing starts, so that
 * typing replaces it.
 */
public class JTSCellEditor extends DefaultCellEditor
{
    public JTSCellEditor(JTextField field)
    {
        super(field);
        setClickCountToStart(1);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);
        ((JTextField) c).selectAll();
        return c;
    }
}
