package scanner;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a scan result, in rank order. Once destroyed the set holds no rows.
 */
public class ScanResultSet {
    private final List<ScanRow> m_rows = new ArrayList<ScanRow>();

    public ScanResultSet(Contracts contracts) {
        for (Contract contract : contracts) {
            m_rows.add(new ScanRow(contract));
        }
    }

    public List<ScanRow> getRows() {
        return m_rows;
    }

    public void destroy() {
        m_rows.clear();
    }
}
