/*
 * Listens for contract updates, and once an updated contract is complete, queues a task that
 * repopulates the stats panel's rows with this listener as the callback. Messages are ignored.
 */
package trader.option.gui;

import java.util.List;

import jclient.MarketDataContract;

import jutils.ErrorLog;

import trader.common.data.ContractListener;

class ChainUpdateCallback implements ContractListener {

    final List items;
    final OptionStatsPanel owner;

    ChainUpdateCallback(OptionStatsPanel panel, List rows) {
        owner = panel;
        items = rows;
    }

    @Override
    public void onItemUpdated(MarketDataContract row) {

        if (!row.isComplete()) return;

        ErrorLog.invokeLater(new ChainUpdateTask(this, this));
    }

    @Override
    public void onMessage(String msg) {}
}
