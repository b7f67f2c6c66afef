package cybezo.data.series;

import solleza.data.PriceBar;

/**
 * The bars of a chart series, in time order.
 */
public interface TimeSeries {
    int size();

    PriceBar getBar(int index);

    /** The item's values, null when the series has no item at the index. */
    SeriesPoint getPoint(int index);

    /** The time that identifies the item in the series. */
    long getItemKey(int index);

    /** The length of a bar, in seconds. */
    long getTimeframeSeconds();
}
