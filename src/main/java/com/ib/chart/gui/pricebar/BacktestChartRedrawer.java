package com.ib.chart.gui.pricebar;

import com.ib.chart.charting.SeriesStyleHolder;
import com.ib.chart.gui.IconHolder;

import jutils.ObservableListener;

/**
 * Draws the chart of a backtest panel again each time its chart manager redraws.
 */
class BacktestChartRedrawer implements ObservableListener<SeriesStyleHolder> {

    final IconHolder owner;

    BacktestChartRedrawer(IconHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onChange(SeriesStyleHolder style) {
        if (owner.getChartPanel() != null && owner.getChartPanel().getChart() != null) {
            owner.getChartPanel().getChart().fireChartChanged();
        }
    }
}
