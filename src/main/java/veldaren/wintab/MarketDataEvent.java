package veldaren.wintab;

import cybezo.data.MarketDataSnapshot;

/**
 * A model event that brings new market data.
 */
public class MarketDataEvent extends NullModelEvent {
    private final MarketDataSnapshot data;

    public MarketDataEvent(MarketDataSnapshot data) {
        this.data = data;
    }

    public MarketDataSnapshot getData() {
        return data;
    }
}
