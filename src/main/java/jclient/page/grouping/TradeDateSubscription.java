/*
 * Subscribes to one trading day's sync state and passes executions to the owning trade-date model,
 * tagged with that day's integer date key. onDataChanged handles either a single Execution or an
 * ArrayList of them and ignores other data. destroy unsubscribes from the sync state.
 */
package jclient.page.grouping;

import java.util.ArrayList;

import feature.filestorage.DataStorage;
import feature.filestorage.StorageObserver;

import jalrotor.trades.SyncListener;
import jalrotor.trades.SyncState;

import talrenex.Execution;

import obtator.trader.common.DerivativeManagerHolder;

class TradeDateSubscription implements StorageObserver, SyncListener, DerivativeManagerHolder {
    private final Integer dateKey;

    private final SyncState tradeDate;
    final TradeDateGroupingModel owner;

    TradeDateSubscription(TradeDateGroupingModel owner, Integer dateKey, SyncState date)
    {
        this.owner = owner;
        this.dateKey = dateKey;
        tradeDate = date;
        // Subscribing in the constructor means updates can arrive as soon as the object exists.
        tradeDate.subscribe(this, true);
    }

    @Override
    public void onDataChanged(DataStorage sender, Object data)
    {
        if( data instanceof Execution ) {
            TradeDateGroupingModel.forwardExecution(owner, dateKey, (Execution) data);
        } else if (data instanceof ArrayList) {
            // Elements are cast as they are read, so a list holding anything other than executions
            // throws ClassCastException.
            ArrayList<Execution> executions = (ArrayList<Execution>) data;
            for (Execution execution : executions) {
                TradeDateGroupingModel.forwardExecution(owner, dateKey, execution);
            }
        }
    }

    @Override
    public void destroy()
    {
        tradeDate.unsubscribe(this);
    }

}
