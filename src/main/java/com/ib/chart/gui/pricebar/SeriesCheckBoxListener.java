package com.ib.chart.gui.pricebar;

import com.ib.chart.charting.plot.PlotColorSource;
import com.ib.chart.charting.plot.PlotSet;
import com.ib.chart.gui.IconHolder;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import org.jfree.chart.renderer.xy.XYItemRenderer;

/**
 * The check box of one series of a backtest chart: it shows the series in every plot while it is
 * selected, and hides it while it is not.
 */
class SeriesCheckBoxListener implements ItemListener {

    final IconHolder owner;
    final int index;

    SeriesCheckBoxListener(IconHolder owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        boolean visible = e.getStateChange() == ItemEvent.SELECTED;
        PlotSet plots = owner.getChartMgr().getPlotModel().getPlotSet();
        for (int i = 0; plots != null && i < plots.getPlotCount(); i++) {
            PlotColorSource plot = plots.getPlot(i);
            XYItemRenderer renderer = plot.getRenderer();
            if (renderer != null) {
                renderer.setSeriesVisible(index, Boolean.valueOf(visible));
            }
        }
        owner.getChartMgr().redraw();
    }
}
