package cybezo.data.series;

import java.util.ArrayList;
import java.util.List;

/**
 * The series that a chart draws for its symbol, in their order; each is found by its key.
 */
public class ChartSeriesContainer {
    private final List<ChartSeries> m_items;

    public ChartSeriesContainer(List<ChartSeries> items) {
        m_items = new ArrayList<ChartSeries>(items);
    }

    public ChartSeries getItem(int index) {
        return m_items.get(index);
    }

    /** The position of the series with the key, -1 when there is none. */
    public int indexOfKey(String key) {
        for (int i = 0; i < m_items.size(); i++) {
            if (m_items.get(i).getKey().equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
