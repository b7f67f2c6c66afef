/*
 * Wraps a pricescan response so that positions dropped for rejected volatility are reported
 * together with the engine's own results. When the scan is ready, it merges the rejection reasons
 * and the excluded positions into fresh maps. It then hands a PricescanResultWrapper to the
 * delegate, and cancellation is forwarded unchanged.
 */
package com.ib.chart.spreadanalyzer.business;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import psagg.AggregatedPricescanRequestIf;
import psagg.AggregatedPricescanResponseIf;
import psagg.BasicPositionIf;

class RejectedPricescanResponse implements AggregatedPricescanResponseIf {
    private final Map rejectedPositions;
    private final List positions;
    private final AggregatedPricescanResponseIf delegate;

    RejectedPricescanResponse(Map rejectedPositions, List positions, AggregatedPricescanResponseIf delegate) {
        this.rejectedPositions = rejectedPositions;
        this.positions = positions;
        this.delegate = delegate;
    }

    @Override
    public void onAggregatedPricescanReady(AggregatedPricescanRequestIf request, AggregatedPriceScanIf priceScan) {
        // Fresh maps leave the rejection map given at construction untouched; engine entries are
        // added afterwards, so for the same key the engine's reason or exclusion wins.
        Map problems = new HashMap();
        problems.putAll(rejectedPositions);
        Map excludedPositions = new HashMap();

        for (Iterator it = positions.iterator(); it.hasNext(); ) {
            BasicPositionIf bpi = (BasicPositionIf) it.next();
            if (rejectedPositions.containsKey(bpi.getConid()))
                excludedPositions.put(bpi.getConid(), "rejected vol resolution");
        }
        if (priceScan.getRejectedPricescans() != null)
            problems.putAll(priceScan.getRejectedPricescans());
        if (priceScan.getExcludedPositions() != null)
            excludedPositions.putAll(priceScan.getExcludedPositions());
        PricescanResultWrapper presultWrapper = new PricescanResultWrapper(this, priceScan, problems, excludedPositions);
        delegate.onAggregatedPricescanReady(request, presultWrapper);
    }

    @Override
    public void onRequestCanceled(AggregatedPricescanRequestIf request) {
        delegate.onRequestCanceled(request);
    }

}
