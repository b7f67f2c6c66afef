package feature.activitymonitor.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.swing.table.AbstractTableModel;

import trader.common.tag.Tag;

/**
 * The model of an orders or trades table of the activity monitor: a row for each record, a column
 * for each value that is read from it.
 */
class RecordsTableModel<T> extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    private final List<Tag> m_headers = new ArrayList<>();
    private final List<Function<T, Object>> m_values = new ArrayList<>();
    private List<T> m_records = new ArrayList<>();

    /** Adds a column headed by the tag's text, whose cells hold the value read from the record. */
    RecordsTableModel<T> column(Tag header, Function<T, Object> value) {
        m_headers.add(header);
        m_values.add(value);
        return this;
    }

    /**
     * Shows the records; the rows are only repainted when the records are the ones shown, so that
     * the selection stays.
     */
    void setRecords(List<T> records) {
        if (records.equals(m_records)) {
            if (!records.isEmpty()) {
                fireTableRowsUpdated(0, records.size() - 1);
            }
            return;
        }
        m_records = records;
        fireTableDataChanged();
    }

    /** The record of the row. */
    T getRecord(int row) {
        return m_records.get(row);
    }

    @Override
    public int getRowCount() {
        return m_records.size();
    }

    @Override
    public int getColumnCount() {
        return m_headers.size();
    }

    @Override
    public String getColumnName(int column) {
        return m_headers.get(column).getText();
    }

    @Override
    public Object getValueAt(int row, int column) {
        return m_values.get(column).apply(m_records.get(row));
    }
}
