package jtable.layout;

import jclient.MarketDataContract;
import jclient.RowItem;

/**
 * Adds the contract of a row to the tracked attributes and refreshes the row.
 */
class RowAdditionTask implements Runnable {

    final MarketDataContract row;
    final LayoutRowTracker owner;
    final RowItem rowItem;

    RowAdditionTask(LayoutRowTracker owner, MarketDataContract row, RowItem rowItem) {
        this.owner = owner;
        this.row = row;
        this.rowItem = rowItem;
    }

    @Override
    public void run() {
        // The contract is added to the tracker's batch first. The row is refreshed only after that
        // registration.
        LayoutRowTracker.settingsOf(owner).addContract(LayoutRowTracker.attributesOf(owner), row);
        rowItem.refresh();
    }

}
