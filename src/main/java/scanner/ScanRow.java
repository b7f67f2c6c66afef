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

    /** The contract that the row names; its symbol comes from the row while it has none. */
    public Contract2 getContract() {
        Contract2 contract = Contract2.forConid(m_row.getConid());
        if (contract.getSymbol() == null) {
            contract.setSymbol(m_row.getSymbol());
        }
        return contract;
    }

    String getValue(String column) {
        return m_row.getValue(column);
    }

    @Override
    public String toString() {
        return m_row.toString();
    }
}
