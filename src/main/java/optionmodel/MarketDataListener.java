package optionmodel;

import jccp.MarketDataType;

/**
 * Hears the market data updates of the types that it accepts.
 */
public interface MarketDataListener {
    /** Whether updates of the type are passed to this listener. */
    boolean accepts(MarketDataType marketDataType);

    void onUpdate(MarketDataUpdate marketDataUpdate);
}
