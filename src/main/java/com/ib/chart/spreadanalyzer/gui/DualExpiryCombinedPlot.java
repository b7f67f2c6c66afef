package com.ib.chart.spreadanalyzer.gui;

import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.LegendItemSource;
import org.jfree.chart.plot.CombinedDomainXYPlot;

/**
 * The plot of the dual expiry chart: its subplots share the domain, and its legend items are the
 * chart's, one for each expiry shown.
 */
class DualExpiryCombinedPlot extends CombinedDomainXYPlot {
    private static final long serialVersionUID = 1L;
    private static final double SUBPLOT_GAP = 10;

    private final transient LegendItemSource legendSource;

    DualExpiryCombinedPlot(LegendItemSource legendSource) {
        this.legendSource = legendSource;
        setGap(SUBPLOT_GAP);
    }

    @Override
    public LegendItemCollection getLegendItems() {
        return legendSource.getLegendItems();
    }
}
