package scanner;

import jclient.ClientContext;
import jclient.Contract2;

/**
 * One row of a scan result as the application uses it: the contract of the row and the values
 * that the scan gives for it.
 */
public class ScanRow extends ClientContext {
    private final Contract m_row;

    public ScanRow(Contract row) {
        this(null, row);
    }

    /** A row of the table that the owner shows. */
    public ScanRow(Object owner, Contract row) {
        super(owner);
        m_row = row;
        setContract(toContract(row));
    }

    /** The contract that the row names; its symbol comes from the row while it has none. */
    private static Contract2 toContract(Contract row) {
        Contract2 contract = Contract2.forConid(row.getConid());
        if (contract.getSymbol() == null) {
            contract.setSymbol(row.getSymbol());
        }
        return contract;
    }

    /** The value that the scan gives for the row under the name, or null. */
    public String getValue(String column) {
        return m_row.getValue(column);
    }

    @Override
    public String toString() {
        return m_row.toString();
    }
}
