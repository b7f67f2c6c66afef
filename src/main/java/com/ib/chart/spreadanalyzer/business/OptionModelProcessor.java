/*
 * Fetches option models asynchronously, one ContractModel at a time. For a contract with options,
 * it asks the contract for its option model and gives it an OptionModelListener that carries this
 * processor, the model, the request time, the callback and the task handle. Other contracts get an
 * EcHolder with an error message at once.
 */
package com.ib.chart.spreadanalyzer.business;

import feature.performance.portfolio.ContractModel;

import jalrotor.models.Callback;

import jclient.MarketDataContract;

import jutils.CancelToken;
import jutils.TaskHandle;
import jutils.thread.AsyncProcessor;

final class OptionModelProcessor implements AsyncProcessor<ContractModel, EcHolder> {

    @Override
    public void process(ContractModel model, CancelToken token, Callback<EcHolder> callback) {
        // The cancel token is wrapped in a TaskHandle, so both overloads share one code path.
        process(model, TaskHandle.of(token), callback);
    }

    @Override
    public void process(final ContractModel model, TaskHandle handle, final Callback<EcHolder> callback) {
        // Only contracts with options are asked for an option model
        final MarketDataContract optionContract = model.getContract();
        if (optionContract.getInstrumentDetails().hasOptions()) {
            // The time is taken just before the request and passed to the listener together with
            // the callback.
            final long timeStamp = System.currentTimeMillis();
            optionContract.requestOptionModel(new OptionModelListener(
                    this,
                    model, timeStamp, callback, handle
            ));
        } else {
            // The callback still runs, synchronously, so every submitted model gets a result even
            // when no model can be fetched.
            callback.execute(new EcHolder("Contract can have no option model"));
        }
    }
}
