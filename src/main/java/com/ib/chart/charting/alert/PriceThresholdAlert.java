/*
 * Price alert dialog that presets the alert's direction from a threshold. It resolves the alert
 * source's contract, reads the last price and compares the threshold with it.
 */
package com.ib.chart.charting.alert;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JFrame;

import jclient.MarketDataContract;

import jutils.ValueHolder;

import trader.alert.PriceAlertDialog;
import trader.alert.data.AlertSpec;
import trader.alert.data.PriceDirection;
import trader.common.tag.TagKeys;

class PriceThresholdAlert extends PriceAlertDialog {

    final double threshold;

    final AlertSource alertSource;

    PriceThresholdAlert( AlertSource alertSource, JFrame parent, MarketDataContract con, double triggerPrice, double threshold) {
        super( parent, con, triggerPrice);
        this.alertSource = alertSource;
        this.threshold = threshold;
    }

    @Override
    protected String getHeading() {
        return TagKeys.PRICE_THRESHOLD.text();
    }

    @Override
    protected void configure( AlertSpec alert) {
        AtomicBoolean done = new AtomicBoolean();
        ValueHolder<Double> result = new ValueHolder<>();
        // configure reads result right after resolve returns, so a price is used only if the
        // callback has stored it by then.
        getTrader().getServices().getContractResolver().resolve( alertSource.getKind(),
            new PriceCallback( this, done, result));
        // With no price, or with a threshold equal to the price, the spec's direction is left as
        // it was.
        if ( result.get() != null) {
            // Example: a threshold of 105 against a last price of 100 gives UP, and a threshold of
            // 95 gives DOWN.
            if ( threshold > result.get()) {
                alert.setDirection( PriceDirection.UP);
                return;
            }
            if ( threshold < result.get()) {
                alert.setDirection( PriceDirection.DOWN);
            }
        }
    }

}
