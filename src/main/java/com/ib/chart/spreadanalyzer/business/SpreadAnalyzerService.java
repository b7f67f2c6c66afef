package com.ib.chart.spreadanalyzer.business;

import com.ib.jolt.ref.time.Expiry;

import feature.performance.GreeksType;
import feature.performance.RatioType;
import feature.probabilitylab.positions.PositionsHost;
import feature.spreadanalyzer.SpreadAnalyzerSettings;

import jalrotor.models.Callback;

import jclient.MarketDataContract;

/**
 * Runs the risk analyses of the spread analyzer: builds the parameters of an analysis for a
 * contract and expiry, and requests the price scans that answer it.
 */
public interface SpreadAnalyzerService {

    /** Registers a user of the service; the service keeps its shared data while it has users. */
    void register(Object listener);

    void unregister(Object listener);

    /** Whether the service still has users whose requests may be running. */
    boolean hasPendingRequests();

    /** Drops the data that the service shares between its requests. */
    void purge();

    /** Requests the price scans of the analysis; the answer or the error goes to the callback. */
    void requestAnalysis(ResponseCallback callback, RequestControl requestControl, PositionsHost positionsHost, ExpiryRef request);

    /** Builds the parameters of an analysis of the contract at the expiry and hands them to the callback. */
    void requestExpiryRef(Callback<ExpiryRef> callback, PositionsHost positionsHost, MarketDataContract hintContract, MarketDataContract contractToInvestigate,
            Expiry expiry, int position, RatioType ratioType, GreeksType greeksType, double stdBasedWidth, SpreadAnalyzerSettings specification);
}
