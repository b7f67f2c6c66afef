/*
 * Row filter that keeps only ProbLabView rows whose contract matches a given MarketDataContract
 * and whose getState() equals a given int. The convenience constructors fill that int with 1 or
 * with a scan's quantity.
 */
package feature.probabilitylab;

import feature.probabilitylab.model.Expiry;
import feature.probabilitylab.model.VolatilityRow;
import feature.spreadscanner.ScanResult;

import jclient.ClientContext;
import jclient.MarketDataContract;

import trader.common.data.table.RowFilter;

public class ExpiryRowFilter implements RowFilter
{
    private final MarketDataContract tableModel;
    private final int columnIndex;

    public ExpiryRowFilter(MarketDataContract contract, int quantity)
    {
        this.tableModel = contract;
        this.columnIndex = quantity;
    }

    public ExpiryRowFilter(ScanResult<VolatilityRow> scan)
    {
        this(scan.getContract(), scan.getQuantity());
    }

    /** Finds the row of the expiry. */
    public ExpiryRowFilter(Expiry expiry)
    {
        // A contract that is not a MarketDataContract falls back to MarketDataContract.EMPTY.
        this(expiry.getContract() instanceof MarketDataContract ? (MarketDataContract) expiry.getContract() : MarketDataContract.EMPTY, 1);
    }

    public ExpiryRowFilter(VolatilityRow row)
    {
        this(row.getContract(), 1);
    }

    @Override
    public boolean accept(ClientContext row)
    {
        // Rows of any other class are rejected before their contract is read.
        boolean sameClass = row instanceof ProbLabView;
        if (!sameClass)
            return false;
        boolean sameContract = MarketDataContract.sameContract(row.getContract(), tableModel);
        if (!sameContract)
            return false;
        // For example, a filter built from a VolatilityRow keeps a view only when its state is 1.
        int columnOf = ((ProbLabView) row).getState();
        return columnOf == columnIndex;
    }
}
