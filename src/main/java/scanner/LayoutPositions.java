package scanner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

/**
 * The order in which the user put the columns of scan tables, kept under a key of each table.
 */
public final class LayoutPositions {
    private static final Map<String, int[]> s_positions = new ConcurrentHashMap<String, int[]>();

    private LayoutPositions() {
    }

    /** Keeps the order of the layout's columns under the key. */
    public static void store(Layout layout, String key) {
        Columns columns = layout.getColumns();
        int[] ids = new int[columns.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = columns.get(i).getId();
        }
        s_positions.put(key, ids);
    }

    /**
     * Puts the layout's columns in the order kept under the key; columns that the order does not
     * name follow in the order they had.
     */
    static void restore(Layout layout, String key) {
        int[] ids = s_positions.get(key);
        if (ids == null) {
            return;
        }
        Columns columns = layout.getColumns();
        int index = 0;
        for (int id : ids) {
            Column column = columns.byId(id);
            if (column != null) {
                columns.move(column, index++);
            }
        }
    }
}
