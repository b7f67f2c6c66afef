/*
 * Turns the outcome of an aggregated price-scan request for one expiry into a
 * SpreadAnalyzerResponse for the caller's ResponseCallback. When the scan is ready, it builds the
 * response from the stored ExpiryRef, context and display contract. It marks the underlying as
 * portfolio-sourced when the positions host has a portfolio, and maps rejected conids to
 * contracts. It then delivers the response and releases the service's shared market-data
 * collector. When the request is canceled, it flags the stored ExpiryRef as canceled and reports
 * the error "Canceled" through the same callback.
 */
package com.ib.chart.spreadanalyzer.business;

import com.ib.chart.spreadanalyzer.SpreadAnalyzerContext;
import com.ib.jolt.ref.contract.ContractID;

import feature.probabilitylab.positions.PositionsHost;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import jclient.MarketDataContract;

import jutils.AreaLogger;
import jutils.ChartLogWriter;
import jutils.ErrorLog;

import psagg.AggregatedPricescanRequestIf;
import psagg.AggregatedPricescanResponseIf;

class AggregatedResponseHandler implements AggregatedPricescanResponseIf {

	final ChartLogWriter.DebugArea area;
	final ExpiryRef request;
	final SpreadAnalyzerContext context;
	final MarketDataContract contract;
	final PositionsHost positionsHost;
	final ResponseCallback callback;
	final SpreadAnalyzerServiceImpl service;

	AggregatedResponseHandler(final SpreadAnalyzerServiceImpl service, final ChartLogWriter.DebugArea area,
			final ExpiryRef request, final SpreadAnalyzerContext context, final MarketDataContract contract,
			final PositionsHost positionsHost, final ResponseCallback callback) {
		this.service = service;
		this.area = area;
		this.request = request;
		this.context = context;
		this.contract = contract;
		this.positionsHost = positionsHost;
		this.callback = callback;
	}

	@Override
	public void onAggregatedPricescanReady(AggregatedPricescanRequestIf request,
			AggregatedPriceScanIf aggResponse) {
    	// The request passed in by the scan engine is not used; everything is reported against the
    	// ExpiryRef captured at construction.
    	AreaLogger.log(area, Level.FINEST, this, "Pricescan ready,  request was:", this.request,
				", aggResponse:", aggResponse);
        // Compose pre-response
        SpreadAnalyzerResponse response = new SpreadAnalyzerResponse(
        	this.request
        );
        response.setContext(context, contract);

        response.setUnderlying(this.request.getUnderlying());

        if (positionsHost.hasPortfolio()) {
            SpreadAnalyzerResponse.setUnderlyingSource(response, contract, SpreadAnalyzerServiceImpl.UnderlyingSource.PORTFOLIO);
        }
        response.setAggregatedScan(aggResponse);
		// A null map means nothing was rejected, so no rejected entry is set on the response.
		Map<ContractID, String> rejected = aggResponse.getRejectedPricescans();
		if (rejected != null) {
			Map result = new HashMap();
			for (Map.Entry<ContractID, String> entry : rejected.entrySet()) {
				// Keys are translated from ContractID to whatever the response's contract lookup
				// finds for the conid, so two IDs sharing a conid end up as one entry, the later
				// reason winning.
				result.put(response.getContractLookup().find(entry.getKey().getConid()), entry.getValue());
				ErrorLog.warning("Rejected TPS conid:" + entry.getKey().getConid() + " reason=" + entry.getValue());
			}
			SpreadAnalyzerResponse.setRejected(response, result);
			AreaLogger.log(area, Level.FINEST, this, "PriceScan request rejected");
		}


        AreaLogger.log(area, Level.FINEST, this, "Wrapped response:", response);
        callback.onResponse(this.request, response);
        // The collector is released only after the callback has run, so the callback can still use
        // the shared market data.
        SharedMarketDataCollector.release(SpreadAnalyzerServiceImpl.collectorOf(service));
	}

	@Override
	public void onRequestCanceled(AggregatedPricescanRequestIf request) {
		ErrorLog.info("Request canceled... " + this.request);
        // The flag is set before onError so the callback already sees the request as canceled.
        this.request.setCanceled(true);
        callback.onError(this.request, "Canceled");
	}
	
}
