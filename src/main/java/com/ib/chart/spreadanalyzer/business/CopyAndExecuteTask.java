/*
 * Rekeys a map of ContractModel to value by each model's contract, destroys the cancel token, and
 * then hands the new map to the callback.
 */
package com.ib.chart.spreadanalyzer.business;

import feature.performance.portfolio.ContractModel;

import jalrotor.models.Callback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import jutils.DesktopCancelToken;

final class CopyAndExecuteTask implements Runnable {

    final Map source;
    final DesktopCancelToken desktop;
    final Callback callback;

    CopyAndExecuteTask(Map source, DesktopCancelToken desktop, Callback callback) {
        this.source = source;
        this.desktop = desktop;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Copy modelMap
        Map result = new HashMap(source.size());
        // Every key must be a ContractModel, or the cast fails with a ClassCastException at run
        // time.
        for (Map.Entry<ContractModel, Object> e : (Set<Map.Entry<ContractModel, Object>>) source.entrySet()) {
            ContractModel model = e.getKey();
            result.put(model.getContract(), e.getValue());
        }
        // The token is destroyed before the callback runs, so work started from the callback is
        // not tied to it.
        desktop.destroy();
        callback.execute(result);
    }

}
