package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.spreadanalyzer.business.SpreadPricing;
import com.ib.chart.spreadanalyzer.business.SpreadSelection;

import feature.spreadanalyzer.SpreadAnalyzerContent;
import feature.spreadanalyzer.SpreadAnalyzerDualExpiryContent;

import java.awt.geom.Point2D;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import jalrotor.models.ModelListener;

import org.jfree.data.xy.XYSeries;

import calvarel.ia.PriceScanIf;
import calvarel.ia.TheoreticalPriceSet;

/**
 * Draws a pricing's scan of one measure, once it has come, under the graph defs of its expiry.
 * The counter holds the pricings still to deliver all their measures; the last one to do so fits
 * the chart's ranges to the content.
 */
class PriceScanListener implements ModelListener<SpreadAnalyzerContent.DataType> {
    final SpreadAnalyzerDualExpiryChart owner;
    final SpreadPricing pricing;
    final TheoreticalPriceSet.UnderDomainType domainType;
    final double referencePrice;
    final List<SubPlotGUIDef.GraphDef> graphDefs;
    final SpreadSelection selection;
    final AtomicInteger pendingCount;
    final SpreadAnalyzerDualExpiryContent content;

    PriceScanListener(SpreadAnalyzerDualExpiryChart owner, SpreadPricing pricing, TheoreticalPriceSet.UnderDomainType domainType,
            double referencePrice, List<SubPlotGUIDef.GraphDef> graphDefs, SpreadSelection selection, AtomicInteger pendingCount,
            SpreadAnalyzerDualExpiryContent content) {
        this.owner = owner;
        this.pricing = pricing;
        this.domainType = domainType;
        this.referencePrice = referencePrice;
        this.graphDefs = graphDefs;
        this.selection = selection;
        this.pendingCount = pendingCount;
        this.content = content;
    }

    @Override
    public void execute(SpreadAnalyzerContent.DataType type) {
        PriceScanIf scan = type.scan(pricing.priceScan());
        if (scan == null) {
            return;
        }
        XYSeries series = new XYSeries(pricing.contract().getDisplayName() + "/" + type + "/ex:" + pricing.expiry());
        for (int i = 0; i < scan.size(); i++) {
            Point2D.Double point = scan.get(i);
            if (point == null) {
                continue;
            }
            double x = owner.computeDomainValue(selection.bidAskPrice(), domainType, point.getX(), referencePrice);
            // P&L points at non-positive prices are left out.
            if (type != SpreadAnalyzerContent.DataType.PnL || x > 0) {
                series.add(x, point.getY());
            }
        }
        SpreadAnalyzerDualExpiryChart.addSeriesTo(owner, graphDefs, type, series);
        if (type == lastMeasure()) {
            SpreadAnalyzerDualExpiryChart.addExpirySeries(owner, graphDefs, pricing.expiry());
            if (pendingCount.decrementAndGet() == 0) {
                SpreadAnalyzerDualExpiryChart.updateDualContent(owner, content, Double.valueOf(referencePrice));
            }
        }
    }

    /** The last measure, in their order, that the pricing's scan gives; its series ends the pricing's. */
    private SpreadAnalyzerContent.DataType lastMeasure() {
        SpreadAnalyzerContent.DataType last = null;
        for (SpreadAnalyzerContent.DataType type : SpreadAnalyzerContent.DataType.values()) {
            if (type.scan(pricing.priceScan()) != null) {
                last = type;
            }
        }
        return last;
    }
}
