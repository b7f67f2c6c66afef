/*
 * Sort key source for ticker columns that reads each row's value from the column through
 * ValueProvider.
 */
package jcolumn;

import jclient.ClientContext;
import jclient.ContractSpec;

import jcolumn.sort.DoubleSorter;

class TickerValueSorter extends DoubleSorter {

    /**
     * The column must also implement ValueProvider, or the cast in getSortValue fails.
     */
    final TickerColumn column;

    TickerValueSorter(TickerColumn column) {
        super();
        this.column = column;
    }

    @Override
    public double getSortValue(ClientContext row) {
        ContractSpec contract = row.contract();
        // Rows with no ticker or with an inactive contract get Double.MAX_VALUE, so they sort
        // after every real value in ascending order.
        return !TickerColumn.hasTicker(row)
                || ContractSpec.isInactive(contract) ?
                Double.MAX_VALUE : ((ValueProvider) column).getValue(row);
    }

}
