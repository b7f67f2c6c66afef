/*
 * Tracks the price of one instrument from its BID and ASK ticks and passes each change to the
 * subclass's onValue. subscribe registers two TickListener objects for both tick types. Their
 * ticks come in through onTick, which calls refresh to read the shared PriceSnapshot, drop
 * repeated prices and stamp the update time. unsubscribe removes the listeners and resets the
 * remembered value, so the first price after a new subscribe is reported again.
 */
package com.ib.chart.spreadanalyzer.gui;

import generictick.TickType;

import jclient.MarketDataContract;
import jclient.PriceSnapshot;
import jclient.SubscriptionLog;
import jclient.SubscriptionLogImpl;
import jclient.record.KeepAlivePreference;

import obtator.trader.common.DerivativeManagerHolder;

public abstract class ContractFeed implements DerivativeManagerHolder {
    /**
     * Double.MAX_VALUE marks that no price has been seen yet, so a first real price differs from
     * it and is reported; unsubscribe restores it.
     */
    private volatile double lastValue = Double.MAX_VALUE;
    private volatile long lastUpdate = 0;
    private final MarketDataContract instrument;
    private PriceSnapshot snapshot;
    private final TickType[] tickTypes = new TickType[] { generictick.EventTypes.BID, generictick.EventTypes.ASK };
    private final KeepAlivePreference keepAlivePreference = KeepAlivePreference.CACHE_IS_OK;
    private final TickListener bidListener = new TickListener(this, false), askListener = new TickListener(this, true);
    private final SubscriptionLog subscriptionLog = new SubscriptionLogImpl(TickListener.class);

    /**
     * A fresh array on each call; subscribe and unsubscribe walk it in the same bid-then-ask
     * order.
     */
    private final TickListener[] getListeners() {
        return new TickListener[] { this.bidListener, this.askListener };
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public final MarketDataContract getInstrument() {
        return this.instrument;
    }

    public abstract void onValue(double value, boolean isFrozen);

    /**
     * Requested lazily on first use with CACHE_IS_OK, then reused on every later refresh.
     */
    private PriceSnapshot getSnapshot() {
        if (this.snapshot == null) {
            this.snapshot = instrument.getMarketData().requestSnapshot(this.keepAlivePreference);
        }
        return this.snapshot;
    }

    public ContractFeed(MarketDataContract instrument) {
        super();
        this.instrument = instrument;
    }

    private void refresh(boolean isFrozen) {
        PriceSnapshot snapshot = getSnapshot();
        // A tick whose frozen flag does not match the snapshot's current state is ignored.
        if (snapshot.isFrozen() != isFrozen) {
            return;
        }
        double newValue = snapshot.getPrice(true);
        // Only a changed price updates the time stamp and reaches onValue, so equal ticks cause no
        // callback.
        if (newValue != this.lastValue) {
            this.lastValue = newValue;
            lastUpdate = System.currentTimeMillis();
        } else {
            return;
        }
        onValue(this.lastValue, isFrozen);
    }

    public synchronized void subscribe() {
        this.instrument.register(this.subscriptionLog);
        for (TickListener listener : getListeners()) {
            // Each listener is added once in general and once per tick type, four typed
            // registrations in all; unsubscribe removes the typed ones first, then the general
            // one.
            this.instrument.getMarketData().addListener(listener, 6);
            for (TickType tickType : this.tickTypes) {
                instrument.getMarketData().addListener(tickType, listener);
            }
        }
    }

    public synchronized void unsubscribe() {
        for (TickListener listener : getListeners()) {
            for (TickType tickType : this.tickTypes) {
                instrument.getMarketData().removeListener(tickType, listener);
            }
            this.instrument.getMarketData().removeListener(listener);
        }
        this.lastValue = Double.MAX_VALUE;
        this.lastUpdate = 0;
    }

    @Override
    public void destroy() {
        unsubscribe();
    }

    // entry point for the tick listeners
    static void onTick(ContractFeed feed, boolean isFrozen) {
        feed.refresh(isFrozen);
    }
}
