package cybezo.settings;

/**
 * The columns that the column filters of a chart table choose from, in the order that the table
 * and the filter editor list them.
 */
final class ColumnFilterTable {
    static final ColumnDescription[] COLUMNS = ColumnDescription.values();

    private ColumnFilterTable() {
    }
}
