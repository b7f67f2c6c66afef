package jtable.layout;

import jclient.MarketDataContract;

/**
 * Removes the contract of a row from the tracked attributes.
 */
class RowRemovalTask implements Runnable {

    final MarketDataContract row;
    final LayoutRowTracker owner;

    RowRemovalTask(LayoutRowTracker owner, MarketDataContract row) {
        this.owner = owner;
        this.row = row;
    }

    @Override
    public void run() {
        // The contract is removed from this tracker's own batch, the same batch RowAdditionTask
        // adds to.
        LayoutRowTracker.settingsOf(owner).removeContract(LayoutRowTracker.attributesOf(owner), row);
    }

}
