package com.ib.chart.spreadanalyzer.gui;

import feature.spreadanalyzer.SpreadAnalyzerContent;
import feature.spreadanalyzer.SpreadAnalyzerDualExpiryContent;

import java.awt.geom.Point2D;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.jfree.data.xy.XYSeries;

import calvarel.ia.PriceScanIf;
import calvarel.ia.TheoreticalPriceSet;

import com.ib.chart.spreadanalyzer.business.ExpiryRef;
import com.ib.chart.spreadanalyzer.business.SpreadAnalyzerResponse;

import jalrotor.models.Callback;

/**
 * Asynchronous callback receiving the underlying price. The 'Theoretical Price' series of the spread are mapped to the
 * 'Underlying Price' domain and added to the target list; when the last pending loader completes the dual expiry content is updated.
 */
class SeriesLoader implements Callback<Double> {

    // the spread analyser response
    final SpreadAnalyzerResponse spread;

    // the domain type
    final TheoreticalPriceSet.UnderDomainType domainType;

    // the underlying price
    final double underlyingPrice;

    // the target series list
    final List seriesList;

    // the relevant expiry
    final ExpiryRef expiry;

    // a count of the loaders still pending
    final AtomicInteger pendingCount;

    // the content updated once all loaders have completed
    final SpreadAnalyzerDualExpiryContent dualContent;

    // the owner chart
    final SpreadAnalyzerDualExpiryChart owner;

    /**
     * pendingCount is shared by all loaders of one refresh and must start at the number of
     * loaders, so that only the last one to finish updates the dual content.
     */
    SeriesLoader(SpreadAnalyzerDualExpiryChart owner, final SpreadAnalyzerResponse spread, TheoreticalPriceSet.UnderDomainType domainType, double underlyingPrice, List seriesList, ExpiryRef expiry,
            AtomicInteger pendingCount, SpreadAnalyzerDualExpiryContent dualContent) {
        super();
        this.owner = owner;
        this.spread = spread;
        this.domainType = domainType;
        this.underlyingPrice = underlyingPrice;
        this.seriesList = seriesList;
        this.expiry = expiry;
        this.pendingCount = pendingCount;
        this.dualContent = dualContent;
    }

    /**
     * Retrieved underlying price callback action.
     */
    @Override
    public void execute(final Double ulPrice) {
        // A null price adds nothing but still counts as a completed loader in pendingCount, so the
        // dual content update is not held back.
        if (ulPrice != null) {
            // construct series - using latest spread analyser response
            for (SpreadAnalyzerContent.DataType type : SpreadAnalyzerContent.DataType.values()) {
                // A null scan for a data type adds no series for that type. A non-null scan is
                // added even if no points survive the filter.
                PriceScanIf series = type.scan(spread.getAggregatedScan());
                // The key combines display name, data type and expiry label, so each type of each
                // spread and expiry gets its own series.
                XYSeries xySeries = new XYSeries(spread.getContract().getDisplayName() + "/" + type + "/ex:" + spread.getExpiryLabel());
                if (series != null) {
                    for (int i = 0; i < series.size(); i++) {
                        Point2D.Double point = series.get(i);
                        if (point != null) {
                            // Each scan x is mapped into the chosen domain using the new price and
                            // the price given at creation.
                            double x = owner.computeDomainValue(ulPrice, domainType, point.getX(), underlyingPrice);
                            // discard PnL points having non-positive x values
                            if (!SpreadAnalyzerContent.DataType.PnL.equals(type) || x > 0) {
                                xySeries.add(x, point.getY());
                            }
                        }
                    }
                    SpreadAnalyzerDualExpiryChart.addSeriesTo(owner, seriesList, type, xySeries);
                }
            }
            // The expiry marker series is added after every data type series.
            SpreadAnalyzerDualExpiryChart.addExpirySeries(owner, seriesList, owner.getExpiry(expiry));
        }
        // decrementAndGet is atomic, so exactly one loader sees zero and the update runs once
        // per shared counter.
        if (pendingCount.decrementAndGet() == 0) {
            SpreadAnalyzerDualExpiryChart.updateDualContent(owner, dualContent, ulPrice != null ? ulPrice : underlyingPrice);
        }
    }
}
