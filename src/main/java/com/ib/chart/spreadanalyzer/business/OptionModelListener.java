package com.ib.chart.spreadanalyzer.business;

import feature.performance.portfolio.ContractModel;

import jalrotor.models.Callback;

import jclient.PriceCallback;
import jclient.PriceSnapshot;
import jclient.record.KeepAlivePreference;
import jclient.record.QuoteRecord;

import jutils.TaskHandle;

/**
 * Hears the option model of one contract and hands its implied volatility, or the reason there is
 * none, to the callback of the processor. Nothing is handed on once the task is cancelled. The
 * processor argument is not kept.
 */
class OptionModelListener extends PriceCallback {
    private final ContractModel model;
    private final long timeStamp;
    private final Callback<EcHolder> callback;
    private final TaskHandle handle;

    OptionModelListener(OptionModelProcessor processor, ContractModel model, long timeStamp, Callback<EcHolder> callback, TaskHandle handle) {
        super(model.getContract().getMarketData().forPreference(KeepAlivePreference.AS_IS));
        this.model = model;
        this.timeStamp = timeStamp;
        this.callback = callback;
        this.handle = handle;
    }

    @Override
    public void onPrice(double price, QuoteRecord record) {
        if (handle.isCancelled()) {
            return;
        }
        double volatility = getSnapshot().getVolatility();
        callback.execute(PriceSnapshot.isValid(volatility)
                ? new EcHolder(volatility)
                : new EcHolder("Option model of " + model.getContract().getConid() + " has no volatility"));
    }

    @Override
    public void onNoPrice(boolean invalidPrice) {
        if (handle.isCancelled()) {
            return;
        }
        callback.execute(new EcHolder((invalidPrice ? "Invalid option model of " : "No option model of ")
                + model.getContract().getConid() + " after " + (System.currentTimeMillis() - timeStamp) + " ms"));
    }
}
