package com.ib.chart.gui.pricebar;

import com.ib.chart.charting.SeriesStyleHolder;
import com.ib.chart.charting.axis.ChartAxis;
import com.ib.chart.charting.axis.AxisSeriesData;

import feature.font.FontType;

import java.awt.Font;
import java.text.NumberFormat;

/**
 * The value axis of one series of a backtest chart, in the backtesting font. Only the axis of the
 * first series draws the grid, and only the axis of a quote series labels its ticks.
 */
class BacktestChartAxis implements ChartAxis {
    private final AxisSeriesData series;
    private final AxisSeriesData labels;

    /**
     * @param series the series whose values the axis shows
     * @param style  the style of the series, which the series also holds
     * @param labels the series that decides whether the ticks are labelled
     */
    BacktestChartAxis(AxisSeriesData series, SeriesStyleHolder style, AxisSeriesData labels) {
        this.series = series;
        this.labels = labels;
    }

    @Override
    public Font getTickFont() {
        return FontType.BACKTESTING_TOOL.adjustFont(-2.0F);
    }

    @Override
    public boolean isTickLabelEnabled() {
        return labels.isQuote();
    }

    @Override
    public boolean isGridVisible() {
        return series.getIndex() == 0;
    }

    @Override
    public NumberFormat getTickFormat() {
        return null;
    }
}
