package jtable.layout;

import jcolumn.Column;
import jcolumn.Columns;

/**
 * Rules on which columns may stand together in a layout.
 */
public final class ColumnRules {

    private ColumnRules() {
    }

    /** Whether the columns hold the column or one that shows the same data. */
    public static boolean containsEquivalent(Column column, Columns columns) {
        for (Column other : columns) {
            if (other == column || other.getId() == column.getId() || other.getTagId() == column.getTagId()) {
                return true;
            }
        }
        return false;
    }
}
