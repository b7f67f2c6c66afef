package com.ib.chart.spreadanalyzer.gui;

import org.jfree.chart.LegendItemSource;
import org.jfree.chart.title.LegendTitle;
import org.jfree.ui.RectangleEdge;

/**
 * The legend of the dual expiry chart above its plots: one item for each expiry shown, in a row
 * of fixed height so that the plots keep their place when items come and go.
 */
class DualExpiryLegend extends LegendTitle {
    private static final long serialVersionUID = 1L;

    DualExpiryLegend(LegendItemSource source, double height) {
        super(source);
        setPosition(RectangleEdge.TOP);
        setHeight(height);
    }
}
