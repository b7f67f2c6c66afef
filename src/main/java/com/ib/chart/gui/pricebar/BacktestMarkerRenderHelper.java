package com.ib.chart.gui.pricebar;

import com.ib.chart.charting.axis.MarkerRenderHelper;
import com.ib.chart.gui.IconHolder;

/**
 * Draws the axis markers of a backtest chart: the markers of the chart panel, and the rest
 * through the helper that it wraps.
 */
class BacktestMarkerRenderHelper extends MarkerRenderHelper {

    final IconHolder owner;
    final MarkerRenderHelper delegate;

    BacktestMarkerRenderHelper(IconHolder owner, MarkerRenderHelper delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }
}
