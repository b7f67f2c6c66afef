package feature.spreadanalyzer;

import java.util.Map;

import jalrotor.models.Callback;

import jclient.MarketDataContract;

import jfix.InstrumentDetails;

/**
 * The contracts of an analysis grouped by the spread of their underlying.
 */
public interface SpreadHierarchy {
    /** The value of the spread of a contract, taken in the given direction. */
    double getSpreadValue(int conid, int direction);

    /** Hands the hierarchy to the callback once it is complete. */
    void fetchHierarchy(Callback<SpreadHierarchy> callback);

    /** The spread that a contract belongs to, made on first use. */
    Spread getSpread(int conid, InstrumentDetails details, String symbol);

    /** The spread of a contract, or the empty spread when it has none. */
    Spread findSpread(int conid);

    /** The contracts of the hierarchy by conid. */
    Map<Integer, MarketDataContract> getDirectHierarchy();
}
