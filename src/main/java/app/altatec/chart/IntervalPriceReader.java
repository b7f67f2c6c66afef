package app.altatec.chart;

import com.ib.chart.data.IntervalData;
import com.ib.nia.model.data.ModelVolatility.VolPriceType;

/** Reads the bid, mid or ask of an interval quote. */
final class IntervalPriceReader {

    private IntervalPriceReader() {
    }

    /** The start of the interval is the bid, its value the mid and its end the ask; NaN for none. */
    static double getValue(IntervalData interval, VolPriceType type) {
        IntervalData data = IntervalData.notNull(interval);
        switch (type) {
        case BID:
            return data.getStart();
        case ASK:
            return data.getEnd();
        default:
            return data.getValue();
        }
    }
}
