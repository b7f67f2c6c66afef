package cybezo.data.series;

import solleza.data.PriceBar;

/**
 * The bars of a chart series, in time order.
 */
public interface TimeSeries {
    int size();

    PriceBar getBar(int index);
}
