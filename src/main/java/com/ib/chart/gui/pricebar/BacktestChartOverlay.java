/*
 * Chart view layered over the backtest chart panel that reports itself as interactive and finds
 * the chart entity under a point in two steps: the plot model picks the plot area for the vertical
 * coordinate, then the entity locator searches that area for the horizontal coordinate.
 */
package com.ib.chart.gui.pricebar;

import com.ib.chart.charting.SeriesStyleHolder;
import com.ib.chart.charting.gui.ChartView;
import com.ib.chart.charting.gui.ChartViewController;
import com.ib.chart.charting.gui.DrawInfo;
import com.ib.chart.charting.tooltip.TooltipGenerator;

import java.awt.geom.Rectangle2D;

import trader.common.hotkey.HotkeyHandler;
import cybezo.settings.ChartWindowConfig;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.ChartEntity;

/**
 * The transparent chart view on top of the chart widget, used to trap interaction & draw
 * transient objects.
 */
class BacktestChartOverlay extends ChartView {

    /**
     * Panel that created this view; it is set once in the constructor.
     */
    final BacktestChartPanel owner;

    BacktestChartOverlay(final BacktestChartPanel theChartComposite,
            final JFreeChart jFreeChart, final TooltipGenerator tooltipGenerator,
            final DrawInfo drawInfo, final ChartWindowConfig windowConfig,
            final ChartViewController controller, final HotkeyHandler keyListener,
            final SeriesStyleHolder holder) {
        super(jFreeChart, tooltipGenerator, drawInfo, windowConfig, controller, keyListener, holder);
        owner = theChartComposite;
    }

    @Override
    protected ChartEntity getChartEntityAt(double x, double y) {
        // Only y selects the area; when no plot area lies at y, the method returns null without
        // searching for an entity.
        Rectangle2D area = getChartMgr().getPlotModel().getPlotAreaAt(y);
        if (area != null) {
            return getEntityLocator().findEntity(x, area);
        }
        return null;
    }

    @Override
    public boolean isInteractive() {
        // Always true, while the owning panel's allowsInteraction returns false.
        return true;
    }
}
