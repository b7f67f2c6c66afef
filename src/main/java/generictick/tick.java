package generictick;

import jclient.PriceSnapshot;

/**
 * A field of market data that a subscription can ask for and read from a price snapshot.
 */
public interface tick {
    /** True when the market data service delivers this field. */
    boolean isSupported();

    /** The current value of the field in the snapshot; NaN when it has none. */
    double getValue(PriceSnapshot snapshot);
}
