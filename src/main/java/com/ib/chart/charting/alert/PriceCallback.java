/*
 * Gets the last price for a PriceThresholdAlert from a contract resolution and stores it in the
 * result holder shared with the dialog.
 */
package com.ib.chart.charting.alert;

import java.util.concurrent.atomic.AtomicBoolean;

import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;

import cybezo.ContractResolveCallback;

import jutils.ValueHolder;

class PriceCallback implements ContractResolveCallback {

    final AtomicBoolean done;
    final ValueHolder<Double> result;

    PriceCallback(PriceThresholdAlert owner, AtomicBoolean done, ValueHolder<Double> result) {
        this.owner = owner;
        this.done = done;
        this.result = result;
    }

    final PriceThresholdAlert owner;

    @Override
    public void onContractResolved(MarketDataContract contract) {
        do {
            // The compare-and-set lets only the first success callback store a price; any later
            // one finds done already true and leaves the result as it is.
            if ( !done.compareAndSet( false, true)) {
                break;
            }
            result.set( contract.getMarketData().getSnapshot( KeepAlivePreference.AS_IS).getLastPrice());
        } while ( false);
    }

    @Override
    public void onIndicativeContractNotRequired() {
        do {
            if ( !done.compareAndSet( false, true)) {
                break;
            }
            // When no indicative contract is needed, the price comes from the alert source's own
            // contract instead of a resolved one.
            result.set( owner.alertSource.getKind().getMarketData().getSnapshot( KeepAlivePreference.AS_IS).getLastPrice());
        } while ( false);
    }

    /**
     * A failed resolution stores nothing and leaves done false.
     */
    @Override
    public void onResolveFailed(String error) { }

}
