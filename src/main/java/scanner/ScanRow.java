package scanner;

import elrelin.SecDef;
import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.ContractDirectory;
import jfix.TextCodec;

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

    /**
     * The contract that the row names: the known one, else one of the row's kind of instrument,
     * which the session's other windows then share; its symbol comes from the row while it has none.
     */
    private static MarketDataContract toContract(Contract row) {
        ContractDirectory contracts = AppContext.getInstance().getContracts();
        MarketDataContract contract = contracts.find(row.getConid());
        if (contract == null) {
            TextCodec definition = new TextCodec();
            definition.setTag(6008, String.valueOf(row.getConid()));
            definition.setTag(167, row.getValue("secType"));
            contract = contracts.create(new SecDef(definition));
        }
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
