/*
 * Contract source that returns a row's contract, or null for a null row.
 */
package jtable.row;

import jclient.MarketDataContract;
import jclient.ClientContext;

import jcolumn.model.ContractSource;

final class RowModelProvider implements ContractSource {

    @Override
    public MarketDataContract getRowModel( ClientContext row) {
        if (row == null) {
            return null;
        }
        return row.getContract();
    }

}
