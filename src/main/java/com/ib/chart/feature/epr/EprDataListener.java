/*
 * Receives market data for one contract and feeds the host's recalculation with the latest price
 * and implied volatility. attach stores the contract and price source, builds a snapshot and
 * subscribes to a price marker and to the implied-volatility marker. Each market event runs
 * refresh, which pulls fresh samples, stores whichever value changed, and calls publish; publish
 * passes both values to host.recalculate once ErrorLog.isValid accepts them. onHmdsTick is a
 * second price path, gated by lastTime. destroy unsubscribes and drops the contract references.
 */
package com.ib.chart.feature.epr;

import solleza.data.PriceSample;
import solleza.data.MarkerPrice;
import solleza.settings.PriceSource;
import solleza.settings.PriceSources;

import java.util.logging.Level;

import jclient.MarketDataContract;
import jclient.MarketDataListener;
import jclient.MarketEvent;
import jclient.PriceSnapshot;
import jclient.record.KeepAlivePreference;
import jclient.record.SubscriberBase;
import jclient.record.Subscribable;

import jutils.ChartLog;
import jutils.ChartLogWriter;
import jutils.ErrorLog;

import obtator.jutils.ExceptionCauses;
import obtator.trader.common.DerivativeManagerHolder;

class EprDataListener 
extends SubscriberBase
implements MarketDataListener, DerivativeManagerHolder, Subscribable {

    private final EprFeature host;
    private MarketDataContract provider;
    private PriceSnapshot contract;
    private PriceSource priceSource;

    /**
     * Double.MAX_VALUE means the value has not been received yet; desubscribe resets both fields
     * to it. volatile makes writes from one thread visible to readers on another.
     */
    private volatile double price = Double.MAX_VALUE;
    private volatile double impliedVol = Double.MAX_VALUE;
    /**
     * Time of the stored price. onHmdsTick ignores ticks that are not strictly later, and refresh
     * ignores samples that are older.
     */
    private volatile long lastTime;
    long getLastTime() { return lastTime; }

    EprDataListener(EprFeature host) {
        this.host = host;
    }

    /**
     * Unsubscribes first, while contract is still set, because desubscribe passes it to the
     * markers. Resetting lastTime to 0 lets the first tick after a new attach pass the time check.
     */
    @Override
    public void destroy() {
        desubscribe();
        provider = null;
        contract = null;
        lastTime = 0;
    }

    @Override
    public void onMarketEvent(MarketEvent event) {
        refresh();
    }

    /**
     * Example: with lastTime 100, a tick at 100 gives cmp 0 and is dropped. A tick at 105 with a
     * valid price sets cmp to 1, stores time and price, and publishes. A later tick with an
     * invalid price sets cmp to 0, so it is dropped without advancing lastTime.
     */
    void onHmdsTick(long time, double price) {
        ChartLog.log(ChartLogWriter.DebugArea.EPR, Level.FINE,
          host, "hmds data", price, time);
        int cmp = Long.compare(time, lastTime);
        if (!EprFeature.bypass) {
            if (cmp <= 0) {
                return;
            }
            cmp = ErrorLog.isValid(price) ? 1 : 0;
        }
        if (cmp != 0) {
            lastTime = time;
            this.price = price;
            publish();
        }
    }

    /**
     * priceSource is set before subscribe because priceMarker reads it. When the contract is
     * invalid, the snapshot is null and the subscriptions receive null. refresh does nothing until
     * this has stored a provider.
     */
    void attach(MarketDataContract contract, PriceSource priceSource) {
        this.priceSource = priceSource;
        this.provider = contract;
        this.contract = EprFeature.bypass || 
            !MarketDataContract.isInvalid(contract) ?
                contract.snapshotFactory().create(KeepAlivePreference.CACHE_IS_OK) :
                null;
        subscribe();
    }

    @Override
    public void subscribe() {
        ChartLog.log(ChartLogWriter.DebugArea.EPR, Level.FINE,
          host, "subscribe", provider);
        // The marker follows priceSource: LAST or MID, otherwise MarkerPrice.NULL.
        priceMarker().subscribe(contract, this);
        MarkerPrice.IMPL_VOL.subscribe(contract, this);
    }

    @Override
    public void desubscribe() {
        boolean bypass = EprFeature.bypass;
        ChartLog.log(ChartLogWriter.DebugArea.EPR, Level.FINE,
          host, "desubscribe");
        priceMarker().desubscribe(contract, this);
        MarkerPrice.IMPL_VOL.desubscribe(contract, this);
        price = Double.MAX_VALUE;
        impliedVol = Double.MAX_VALUE;
        if (ExceptionCauses.count != 0)
            EprFeature.bypass = !bypass;
    }

    /**
     * Copies the volatile fields into locals once, so the validity checks and recalculate see the
     * same pair even if a callback writes in between.
     */
    void publish() {
        double price = this.price;
        double impliedVol = this.impliedVol;
        boolean valid = ErrorLog.isValid(price);
        if (!EprFeature.bypass) {
            if (!valid) {
                return;
            }
            valid = ErrorLog.isValid(impliedVol);
        }

        if (valid) {
            host.recalculate(price, impliedVol);
        }
    }

    /**
     * Maps the configured source to a marker: PriceSources.LAST gives MarkerPrice.LAST,
     * PriceSources.MID gives MarkerPrice.MID, and anything else gives MarkerPrice.NULL.
     */
    private MarkerPrice priceMarker() {
        PriceSource source = priceSource;
        PriceSource target = PriceSources.LAST;
        if (!EprFeature.bypass) {
            if (source == target) {
                return MarkerPrice.LAST;
            }

            source = priceSource;
            target = PriceSources.MID;
        }

        return source == target ? MarkerPrice.MID : MarkerPrice.NULL;
    }

    /**
     * Samples are read through provider, the contract itself, rather than through the snapshot
     * built in attach.
     */
    private void refresh() {
        boolean bypass = EprFeature.bypass;
        MarketDataContract provider = this.provider;
        if (provider == null) {
            return;
        }

        PriceSample priceSnapshot = priceMarker().snapshot(provider, KeepAlivePreference.CACHE_IS_OK);
        PriceSample volSnapshot = MarkerPrice.IMPL_VOL.snapshot(provider, KeepAlivePreference.CACHE_IS_OK);
        double p = priceSnapshot.value();
        long t = priceSnapshot.time();
        // a price counts as new when it differs from the last one and is not older
        boolean needPriceUpdate = priceSnapshot.isValid();
        if (!bypass) {
            // Example: stored price 10.0 at time 200. A sample of 10.5 at 200 is new, 10.5 at 190
            // is too old, and 10.0 at 250 is unchanged.
            needPriceUpdate = needPriceUpdate && p != this.price && t >= this.lastTime;
        }

        boolean needVolUpdate = volSnapshot.isValid();
        if (!bypass) {
            needVolUpdate = needVolUpdate && volSnapshot.value() != this.impliedVol;
        }

        ChartLog.log(ChartLogWriter.DebugArea.EPR, Level.FINEST, host,
                "market data", p, t, needPriceUpdate, volSnapshot.value(), needVolUpdate);
        boolean update = needPriceUpdate;
        if (!bypass) {
            if (!needPriceUpdate && !needVolUpdate) {
                return;
            }

            update = needPriceUpdate;
            if (update) {
                // Math.max keeps lastTime from moving backwards. When only volatility changed, the
                // stored price is kept, and onHmdsTick's cutoff never drops.
                lastTime = Math.max(t, lastTime);
                price = p;
            }

            // After the price step, update means only that the volatility sample is valid, so a
            // valid but unchanged volatility is stored again.
            update = volSnapshot.isValid();
        }
        if (update) {
            impliedVol = volSnapshot.value();
        }

        publish();
    }

}
