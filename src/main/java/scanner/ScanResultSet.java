package scanner;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a scan result, in rank order. Once destroyed the set holds no rows.
 */
public class ScanResultSet {
    private final List<ScanRow> m_rows = new ArrayList<ScanRow>();

    private final ScanTableModel m_scanner;

    public ScanResultSet(Contracts contracts) {
        this(null, contracts);
    }

    /**
     * @param scanner the model of the scan that found the rows
     */
    public ScanResultSet(ScanTableModel scanner, Contracts contracts) {
        m_scanner = scanner;
        for (Contract contract : contracts) {
            m_rows.add(new ScanRow(contract));
        }
    }

    /** The model of the scan that found the rows; null when it is not known. */
    public ScanTableModel getScanner() {
        return m_scanner;
    }

    public List<ScanRow> getRows() {
        return m_rows;
    }

    public void destroy() {
        m_rows.clear();
    }
}
