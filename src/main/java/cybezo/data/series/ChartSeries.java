package cybezo.data.series;

import java.util.function.LongPredicate;

import com.ib.chart.charting.SeriesStyle;
import com.ib.support.indicator.IndicatorSeries;

/**
 * A series drawn on a chart: the items of an indicator output under its key, the items that are
 * marked, and the style it is drawn in.
 */
public class ChartSeries {
    private final String m_key;
    private final IndicatorSeries m_indicator;
    private final TimeSeries m_timeSeries;
    private final SeriesMarks m_marks;
    private final SeriesStyle m_style;
    private volatile String m_label;

    public ChartSeries(String key, IndicatorSeries indicator, TimeSeries timeSeries, SeriesMarks marks,
            SeriesStyle style) {
        m_key = key;
        m_indicator = indicator;
        m_timeSeries = timeSeries;
        m_marks = marks;
        m_style = style;
    }

    public String getKey() {
        return m_key;
    }

    public IndicatorSeries getIndicator() {
        return m_indicator;
    }

    public TimeSeries getTimeSeries() {
        return m_timeSeries;
    }

    public SeriesMarks getMarks() {
        return m_marks;
    }

    /** The label that the chart shows for the series, or null for none. */
    public String getLabel() {
        return m_label;
    }

    public void setLabel(String label) {
        m_label = label;
    }

    public SeriesStyle getStyle() {
        return m_style;
    }

    /** Whether the item exists and its time passes the filter. */
    public boolean matches(int item, LongPredicate filter) {
        SeriesPoint point = item >= 0 && item < m_timeSeries.size() ? m_timeSeries.getPoint(item) : null;
        return point != null && filter.test(point.getTime());
    }
}
