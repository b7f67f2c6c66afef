package cybezo.data.series;

import org.jfree.data.xy.XYDataset;

/**
 * A dataset of a chart whose series are chart series.
 */
public interface ChartSeriesDataset extends XYDataset {
    ChartSeries getChartSeries(int series);

    /** The same as getChartSeries. */
    default ChartSeries getSeries(int series) {
        return getChartSeries(series);
    }
}
