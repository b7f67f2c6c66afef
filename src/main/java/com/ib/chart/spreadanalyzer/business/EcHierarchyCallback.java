/*
 * Once the spread model for the hierarchy is ready, logs the resolved parameters at finest level
 * and passes the model to SpreadAnalyzerServiceImpl.onPriceScanResponse. The response, request
 * control, positions and parameters passed along are the ones captured at construction.
 */
package com.ib.chart.spreadanalyzer.business;

import jalrotor.models.Callback;

import java.util.List;
import java.util.logging.Level;

import jutils.DebugLog;

import psagg.AggregatedPricescanResponseIf;

class EcHierarchyCallback implements Callback<feature.spreadanalyzer.SpreadModel> {
    private final ExpiryRef params;
    private final List positions;
    private final AggregatedPricescanResponseIf response;
    private final RequestControl callback;
    private final com.ib.chart.spreadanalyzer.SpreadContext responseWrapper;

    EcHierarchyCallback(SpreadAnalyzerServiceImpl aKey, com.ib.chart.spreadanalyzer.SpreadContext responseWrapper, ExpiryRef params, AggregatedPricescanResponseIf response, RequestControl callback, List positions) {
        this.responseWrapper = responseWrapper;
        this.params = params;
        this.response = response;
        this.callback = callback;
        this.positions = positions;
    }

    @Override
    public void execute(feature.spreadanalyzer.SpreadModel ecs) {
        // The debug area comes from the context captured at construction, not from the delivered
        // model.
        DebugLog.log(responseWrapper.getDebugArea(), Level.FINEST, this, "EC hierarchy resolved for:", params);
        SpreadAnalyzerServiceImpl.onPriceScanResponse(ecs, response, callback, positions, params);
    }
}
