package com.ib.nia.refstore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A channel of model data for an underlying: where its data are computed, and the forward prices
 * of the symbols that its fits gave.
 */
public final class Channel {

    /** Where the model data of a channel are computed. */
    public enum Mode {
        /** Not known yet */
        Undefined,
        /** By the backend servers */
        Backend,
        /** Here, from the user's own settings */
        Frontend
    }

    private volatile Mode mode;
    private final Map<String, Double> forwardPrices = new ConcurrentHashMap<String, Double>();

    public Channel(Mode mode) {
        this.mode = mode != null ? mode : Mode.Undefined;
    }

    public Mode getMode() {
        return mode;
    }

    /** Data that were asked for in another mode are dropped once the mode changed. */
    public void setMode(Mode mode) {
        this.mode = mode != null ? mode : Mode.Undefined;
    }

    public void setForwardPrice(String symbol, double price) {
        forwardPrices.put(symbol, Double.valueOf(price));
    }

    /** The forward price of the symbol, NaN while no fit gave one. */
    public double getForwardPrice(String symbol) {
        Double price = forwardPrices.get(symbol);
        return price != null ? price.doubleValue() : Double.NaN;
    }
}
