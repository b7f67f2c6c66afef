package veldaren.wintab;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * A table whose cells are edited in place, in a font that can be changed with the table's.
 */
public class EditorTable extends JTable {

    /**
     * Gives the table, its editors and its rows the font.
     */
    public void setEditorFont(Font font) {
        setFont(font);
        for (Class<?> type : new Class<?>[] { Object.class, Number.class, Boolean.class }) {
            TableCellEditor editor = getDefaultEditor(type);
            if (editor instanceof DefaultCellEditor) {
                Component c = ((DefaultCellEditor) editor).getComponent();
                c.setFont(font);
            }
        }
        setRowHeight(getFontMetrics(font).getHeight() + 4);
        revalidate();
    }
}
