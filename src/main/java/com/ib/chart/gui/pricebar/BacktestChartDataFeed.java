package com.ib.chart.gui.pricebar;

import com.ib.chart.charting.axis.AxisModel;
import com.ib.chart.charting.axis.DomainAxisModel;
import com.ib.chart.data.ChartDataFeed;
import com.ib.chart.gui.IconHolder;

import belvalio.chart.TwsChartSettings;

import cybezo.settings.ChartWindowConfig;

import feature.font.FontType;
import feature.mdbuttons.MarketDataOptions;

import solleza.SeriesSource;

import trader.common.TraderLogger;

/**
 * The data feed of a backtest chart: daily values of the backtest and its benchmark, one series
 * for each graph of the settings, each on its own value axis.
 */
class BacktestChartDataFeed extends ChartDataFeed {

    /** A backtest has one value a day. */
    private static final long DAY_SECONDS = 24L * 60 * 60;

    final IconHolder owner;
    final AxisModel axisModel;

    BacktestChartDataFeed(IconHolder owner, SeriesSource seriesSource, TwsChartSettings settings,
            DomainAxisModel domainAxisModel, AxisModel axisModel, ChartWindowConfig windowConfig, boolean vertical,
            MarketDataOptions options, TraderLogger logger, FontType fontType) {
        super(settings, DAY_SECONDS);
        this.owner = owner;
        this.axisModel = axisModel;
    }
}
