package cybezo.data.series;

import com.ib.chart.charting.SeriesStyle;

/**
 * A series drawn on a chart: an indicator output under its key, and the style it is drawn in.
 */
public class ChartSeries {
    private final String m_key;
    private final SeriesStyle m_style;

    public ChartSeries(String key, SeriesStyle style) {
        m_key = key;
        m_style = style;
    }

    public String getKey() {
        return m_key;
    }

    public SeriesStyle getStyle() {
        return m_style;
    }
}
