package trader.common.quote;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The scroll pane of a table, in the table's background.
 */
public class TableScrollPane extends JScrollPane {
    private static final long serialVersionUID = 1L;

    public TableScrollPane(JTable table) {
        super(table);
        getViewport().setBackground(table.getBackground());
    }
}
