/*
 * Refreshes each visited row whose contract is tracked, and skips rows of other types or rows with
 * empty contracts.
 */
package jtable.layout;

import jclient.ClientRowVisitor;
import jclient.MarketDataContract;
import jclient.RowData;
import jclient.RowItem;

class RowRefreshHandler implements ClientRowVisitor {

    final LayoutRowTracker owner;

    RowRefreshHandler(LayoutRowTracker owner) {
        this.owner = owner;
    }

    @Override
    public void visit(RowData parentData) {
        if (!(parentData instanceof RowItem)) {
            return;
        }
        RowItem row = (RowItem) parentData;
        MarketDataContract parentRow = row.getContract();
        // The empty check comes first, so isTracked is asked only of contracts that pass it.
        if (MarketDataContract.isEmpty(parentRow))
            return;
        if (parentRow.isTracked())
            row.refresh();
    }

}
