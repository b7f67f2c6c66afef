package scanner;

import jclient.Contract2;

/**
 * One row of a scan result as the application uses it: the contract of the row and the values
 * that the scan gives for it.
 */
public class ScanRow {
    private final Contract m_row;

    public ScanRow(Contract row) {
        m_row = row;
    }

    /** The contract that the row names. */
    public Contract2 getContract() {
        return Contract2.forConid(m_row.getConid());
    }

    String getValue(String column) {
        return m_row.getValue(column);
    }

    @Override
    public String toString() {
        return m_row.toString();
    }
}
