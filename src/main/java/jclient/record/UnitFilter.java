package jclient.record;

/**
 * Chooses the units of market data that a view uses.
 */
public interface UnitFilter {
    boolean accepts(MarketDataUnit unit);

    /** True when the filter takes the units as a whole set. */
    boolean acceptsAll(MarketDataUnit... units);
}
