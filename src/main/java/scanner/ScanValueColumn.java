package scanner;

import javax.swing.JLabel;

import jclient.ClientContext;

import jcolumn.Columns;

/**
 * A column of a scanner table that shows a value which the scan gives for each row, such as the
 * last price or the volume. The layout's ids 7, 8, 17 and 43 name these values.
 */
public class ScanValueColumn extends jcolumn.Column {
    private static final ScanValueColumn[] VALUES = {
        new ScanValueColumn(7, "last", "Last"),
        new ScanValueColumn(8, "change", "Change %"),
        new ScanValueColumn(17, "close", "Close"),
        new ScanValueColumn(43, "volume", "Volume") };

    private final String m_name;

    private ScanValueColumn(int id, String name, String title) {
        super(id);
        m_name = name;
        setTitle(title);
        setAlignment(JLabel.RIGHT);
    }

    /** The scan value that the row gives under the column's name; empty for other rows. */
    @Override
    public Object getDisplayValue(ClientContext row) {
        String value = row instanceof ScanRow ? ((ScanRow) row).getValue(m_name) : null;
        return value == null ? "" : value;
    }

    /**
     * Puts a column of the scan's values in place of each column that has no class of its own
     * and whose id names a scan value.
     */
    public static void applyTo(Columns columns) {
        for (int i = 0; i < columns.size(); i++) {
            jcolumn.Column column = columns.get(i);
            if (column != null && column.getClass() == jcolumn.Column.class) {
                for (ScanValueColumn value : VALUES) {
                    if (value.getId() == column.getId()) {
                        ScanValueColumn copy = (ScanValueColumn) value.copy();
                        copy.setWidth(column.getWidth());
                        copy.setLayout(column.getLayout());
                        columns.set(i, copy);
                    }
                }
            }
        }
    }
}
