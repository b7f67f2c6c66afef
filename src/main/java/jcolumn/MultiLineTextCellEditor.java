/*
 * Table cell editor that edits a row's note text in a word-wrapping text area inside a scroll
 * pane. The value it returns is the area's current text, and a key handler that receives this
 * editor is attached to the area.
 */
package jcolumn;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellEditor;

import jclient.ClientContext;

class MultiLineTextCellEditor extends AbstractCellEditor
    implements TableCellEditor
{

    MultiLineTextCellEditor()
    {
        textArea = new JTextArea();
        scrollPane = new EditorScrollPane(this, textArea);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.addKeyListener(new EditorKeyHandler(this));
    }

    @Override
    public Object getCellEditorValue()
    {
        return textArea.getText();
    }

    @Override
    public Component getTableCellEditorComponent(JTable jtable, Object obj, boolean flag, int i, int j)
    {
        // Requires the table model to be a RowModel. Each time editing starts, the note is
        // reloaded from the row context of the edited cell and the table's font is applied.
        ClientContext row = ((jtable.row.RowModel)jtable.getModel()).getRowContext(i, j);
        textArea.setText(row.getNoteText());
        textArea.setFont(jtable.getFont());
        return scrollPane;
    }

    JTextArea textArea;
    JScrollPane scrollPane;
    static final int MAX_LINES = 3;


}
