/*
 * A deferred step that fills the stats panel's rows from the owning callback's list and passes the
 * stored listener along as the callback.
 */
package trader.option.gui;

import trader.common.data.ContractListener;

class ChainUpdateTask implements java.lang.Runnable {

    final ContractListener callback;
    final ChainUpdateCallback owner;

    ChainUpdateTask(ChainUpdateCallback panel, ContractListener setter) {
        owner = panel;
        callback = setter;
    }

    @Override
    public void run() {

        OptionStatsPanel.populateRowsFor(owner.owner, owner.items, callback);

    }
}
