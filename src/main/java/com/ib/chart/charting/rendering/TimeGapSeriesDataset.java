package com.ib.chart.charting.rendering;

import org.jfree.data.xy.XYDataset;

import solleza.misc.SeriesInfo;

/**
 * A dataset of time series that can have gaps in their data: each series knows the length of time
 * that counts as a gap, the time of its latest data and the series that it draws.
 */
public interface TimeGapSeriesDataset extends XYDataset {
    /** The length of time without data that counts as a gap, 0 when the series marks none. */
    long getGapMillis(int series);

    /**
     * The time of the latest data of the series that is not after now, or a negative value when
     * the series has none.
     */
    long getLastDataTime(int series, long now);

    String getSeriesName(int series);

    SeriesData getSeriesData(int series);

    /** The data of one series of the dataset. */
    interface SeriesData {
        SeriesInfo getInfo();
    }
}
