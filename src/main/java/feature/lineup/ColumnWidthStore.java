package feature.lineup;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import veldaren.wintab.grid.GridColumn;

/**
 * Keeps the column widths of the lineup tables by column set, so that a table that is built again
 * gets the widths its last one had.
 */
final class ColumnWidthStore {
    private static final Map<String, JTable> TABLES = new HashMap<>();
    private static final Map<String, int[]> WIDTHS = new HashMap<>();

    private ColumnWidthStore() {
    }

    /** Gives the table the saved widths of its column set, and saves its widths from now on. */
    static synchronized void register(GridColumn column, JTable table) {
        TABLES.put(column.getTitleKey(), table);
        int[] widths = WIDTHS.get(column.getTitleKey());
        TableColumnModel columns = table.getColumnModel();
        if (widths != null && widths.length == columns.getColumnCount()) {
            for (int i = 0; i < widths.length; i++) {
                columns.getColumn(i).setPreferredWidth(widths[i]);
            }
        }
    }

    /**
     * Saves the current widths of the table of the column set.
     *
     * @param release true to forget the table as well
     */
    static synchronized void saveLayout(GridColumn column, boolean release) {
        String key = column.getTitleKey();
        JTable table = release ? TABLES.remove(key) : TABLES.get(key);
        if (table == null) {
            return;
        }
        TableColumnModel columns = table.getColumnModel();
        int[] widths = new int[columns.getColumnCount()];
        for (int i = 0; i < widths.length; i++) {
            widths[i] = columns.getColumn(i).getWidth();
        }
        WIDTHS.put(key, widths);
    }
}
