package com.ib.chart.gui.pricebar;

import com.ib.chart.charting.SeriesStyleHolder;
import com.ib.chart.charting.axis.ChartAxis;
import com.ib.chart.charting.axis.AxisSeriesData;

import jclient.MarketDataContract;

import cybezo.data.series.SeriesConfig;

import belvalio.chart.TwsGraphSettings;

/**
 * Holder for a single series of chart data, displayed on an independent y-axis, bound to the
 * chart panel.
 */
class BacktestSeriesData extends AxisSeriesData {

    /**
     * This is the axis model that created this series.
     */
    final BacktestAxisModel owner;

    BacktestSeriesData(BacktestAxisModel owner, boolean isQuote, int index, MarketDataContract contract,
            SeriesStyleHolder styleHolder, SeriesConfig settings, TwsGraphSettings graphSettings) {
        super(isQuote, index, contract, styleHolder, settings, graphSettings);
        this.owner = owner;
    }

    /** {@inheritDoc} */
    @Override
    protected ChartAxis createAxis() {
        // This holder fills all three roles the axis asks for.
        return new BacktestChartAxis(this, this, this);
    }
}
