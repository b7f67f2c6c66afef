package com.ib.chart.spreadanalyzer.business;

import com.ib.jolt.ref.time.Expiry;

import feature.performance.GreeksType;
import feature.performance.RatioType;
import feature.probabilitylab.positions.PositionsHost;
import feature.spreadanalyzer.SpreadAnalyzerSettings;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.models.Callback;

import jclient.MarketDataContract;

/**
 * A service that keeps the analysis parameters that the service behind it built: the parameters
 * for the same contract, positions, expiry and settings are handed out again, without resolving
 * the contracts once more, until the cache is purged or its last user leaves. Every analysis
 * request goes to the service, so the prices scanned are current.
 */
public class SpreadAnalyzerCache implements SpreadAnalyzerService {
    private final SpreadAnalyzerService m_service;
    private final Map<List<Object>, ExpiryRef> m_expiryRefs = new ConcurrentHashMap<List<Object>, ExpiryRef>();

    public SpreadAnalyzerCache(SpreadAnalyzerService service) {
        m_service = service;
    }

    @Override
    public void register(Object listener) {
        m_service.register(listener);
    }

    @Override
    public void unregister(Object listener) {
        m_service.unregister(listener);
        if (!m_service.hasPendingRequests()) {
            m_expiryRefs.clear();
        }
    }

    @Override
    public boolean hasPendingRequests() {
        return m_service.hasPendingRequests();
    }

    @Override
    public void purge() {
        m_expiryRefs.clear();
        m_service.purge();
    }

    @Override
    public void requestAnalysis(ResponseCallback callback, RequestControl requestControl, PositionsHost positionsHost, ExpiryRef request) {
        m_service.requestAnalysis(callback, requestControl, positionsHost, request);
    }

    @Override
    public void requestExpiryRef(final Callback<ExpiryRef> callback, PositionsHost positionsHost, MarketDataContract hintContract, MarketDataContract contractToInvestigate,
            Expiry expiry, int position, RatioType ratioType, GreeksType greeksType, double stdBasedWidth, SpreadAnalyzerSettings specification) {
        final List<Object> key = Arrays.<Object>asList(positionsHost, hintContract, contractToInvestigate, expiry, position, ratioType, greeksType,
                stdBasedWidth, specification);
        ExpiryRef cached = m_expiryRefs.get(key);
        if (cached != null) {
            callback.execute(cached);
            return;
        }
        m_service.requestExpiryRef(new Callback<ExpiryRef>() {
            @Override
            public void execute(ExpiryRef request) {
                if (request != null) {
                    m_expiryRefs.put(key, request);
                }
                callback.execute(request);
            }

            @Override
            public void onFailure(Throwable error) {
                callback.onFailure(error);
            }
        }, positionsHost, hintContract, contractToInvestigate, expiry, position, ratioType, greeksType, stdBasedWidth, specification);
    }
}
