/*
 * Receives an interest rate from the rate service and stores it in the holder given at
 * construction, which is how the rate reaches the pricescan engine's holder.
 */
package com.ib.chart.spreadanalyzer.business;

import com.ib.jolt.ref.interest.InterestRate;
import com.ib.jolt.util.Holder;

import jalrotor.models.Callback;

class InterestRateCallback implements Callback<InterestRate> {
    private final PricescanRequestImpl request;
    private final Holder holder;

    InterestRateCallback(PricescanRequestImpl request, Holder holder) {
        this.request = request;
        this.holder = holder;
    }

    @Override
    public void execute(InterestRate iit) {
        holder.set(iit);
    }
}
