package jclient;

import jclient.record.MarketDataRecord;
import jclient.record.MarketDataUnit;

/**
 * A row that shows the market data of a ticker, by unit.
 */
public interface TickerRow {
    /** The record of the unit, or null when the row has none. */
    MarketDataRecord getRecord(MarketDataUnit unit);
}
