package optionmodel;

/**
 * An update of market data that is passed to the listeners that accept its type.
 */
public interface MarketDataUpdate {
}
