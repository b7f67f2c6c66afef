package cybezo.data.series;

/**
 * One item of a series: its time and its values, one for each line of the series.
 */
public class SeriesPoint {
    private final long m_time;
    private final double[] m_values;

    public SeriesPoint(long time, double... values) {
        m_time = time;
        m_values = values;
    }

    public long getTime() {
        return m_time;
    }

    public double[] getValues() {
        return m_values;
    }
}
