/*
 * Keeps one ContractFeed per instrument, caches each feed's last value and frozen flag, and
 * forwards the cached entry for the current instrument to a single active handler. Feeds report
 * through onValue into lastValues, and setCurrentInstrument and notifyLastValue read from that
 * cache. Switching instruments therefore replays the last known value without waiting for a new
 * tick.
 */
package com.ib.chart.spreadanalyzer.gui;

import java.util.AbstractMap.SimpleEntry;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import jclient.MarketDataContract;

import obtator.trader.common.DerivativeManagerHolder;

public class SpreadSubscriptions implements DerivativeManagerHolder {

    private final ConcurrentMap<MarketDataContract, ContractFeed> handlers = new ConcurrentHashMap<MarketDataContract, ContractFeed>();
    /**
     * Entries stay after unsubscribe, so a later switch back to that instrument can replay an
     * older value.
     */
    private final Map<MarketDataContract, Entry<Double, Boolean>> lastValues = new ConcurrentHashMap<MarketDataContract, Entry<Double, Boolean>>();
    private ContractFeed activeHandler;
    private MarketDataContract currentInstrument = MarketDataContract.EMPTY;

    public Set<MarketDataContract> getSubscribedInstruments() {
        // A live view of the map's keys that changes as instruments are added or removed.
        return this.handlers.keySet();
    }

    public void subscribe(MarketDataContract instrument) {
        ContractFeed volatilityFeed = new ContractFeed(instrument) {

            @Override
            public void onValue(double value, boolean isFrozen) {
                lastValues.put(instrument, new SimpleEntry<Double, Boolean>(value, isFrozen));

                if (instrument.equals(currentInstrument)) {
                    notifyLastValue(currentInstrument);
                }
            }
        };
        // putIfAbsent keeps only the first feed for an instrument; a repeated call builds a feed
        // that is dropped without subscribing.
        ContractFeed current = this.handlers.putIfAbsent(instrument, volatilityFeed);
        if (current == null) {
            volatilityFeed.subscribe();
        }
    }

    public void unsubscribe(MarketDataContract instrument) {
        ContractFeed handler = this.handlers.remove(instrument);
        if (handler == null) {
            return;
        }
        handler.unsubscribe();
    }

    public void setActiveHandler(ContractFeed activeHandler) {
        this.activeHandler = activeHandler;
    }

    public void setCurrentInstrument(MarketDataContract currentInstrument) {
        // A null argument becomes EMPTY; the same instrument or a default one changes nothing and
        // sends no notice.
        currentInstrument = currentInstrument == null ? MarketDataContract.EMPTY : currentInstrument;
        if (this.currentInstrument.equals(currentInstrument) || MarketDataContract.isDefault(currentInstrument)) {
            return;
        }
        this.currentInstrument = currentInstrument;
        notifyLastValue(this.currentInstrument);
    }

    public void notifyLastValue(MarketDataContract currentInstrument) {
        // Only the current, non-default instrument is forwarded, and only while an active handler
        // is set.
        if (!this.currentInstrument.equals(currentInstrument) || MarketDataContract.isDefault(currentInstrument)) {
            return;
        }
        if (this.activeHandler == null) {
            return;
        }
        Entry<Double, Boolean> lastValue = this.lastValues.get(currentInstrument);
        if (lastValue == null) {
            // With no cached value yet, the handler gets Double.MAX_VALUE, the same no-price
            // marker that ContractFeed starts from.
            this.activeHandler.onValue(Double.MAX_VALUE, false);
        } else {
            this.activeHandler.onValue(lastValue.getKey(), lastValue.getValue());
        }
    }

    @Override
    public void destroy() {
        for (Iterator<MarketDataContract> keys = this.handlers.keySet().iterator(); keys.hasNext();) {
            MarketDataContract key = keys.next();
            // ConcurrentHashMap's key view allows removal while iterating; the null check covers a
            // key that another thread removed in the meantime.
            ContractFeed handler = this.handlers.remove(key);
            if (handler != null) {
                handler.unsubscribe();
            }
        }
    }

    static Map<MarketDataContract, Entry<Double, Boolean>> getLastValues(SpreadSubscriptions subscriptions) {
        return subscriptions.lastValues;
    }

    static MarketDataContract getCurrentInstrument(SpreadSubscriptions subscriptions) {
        return subscriptions.currentInstrument;
    }

    static ContractFeed getActiveHandler(SpreadSubscriptions subscriptions) {
        return subscriptions.activeHandler;
    }
}
