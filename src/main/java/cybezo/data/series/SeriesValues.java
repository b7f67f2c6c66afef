package cybezo.data.series;

import org.jfree.data.xy.XYDataset;

/**
 * The values of one series of a dataset, in item order.
 */
public class SeriesValues {
    private final XYDataset m_dataset;
    private final int m_series;

    public SeriesValues(XYDataset dataset, int series) {
        m_dataset = dataset;
        m_series = series;
    }

    /** The value of the item; NaN where the item has none. */
    public double getValue(int item) {
        return m_dataset.getYValue(m_series, item);
    }
}
