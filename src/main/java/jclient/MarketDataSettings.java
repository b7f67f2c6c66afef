package jclient;

import generictick.EventTypes;
import generictick.GenericTick;

/**
 * How market data is asked for: whether updates are throttled, and the ticks that a portfolio's
 * rows follow.
 */
public final class MarketDataSettings {

    /** The ticks that the rows of a portfolio subscribe to beside their quotes. */
    public static final GenericTick[] PORTFOLIO_TICKS = { EventTypes.BID, EventTypes.ASK };

    /** Throttles market data updates; nothing sets it. */
    private static boolean s_throttled;

    private MarketDataSettings() {
    }

    public static boolean isThrottled() {
        return s_throttled;
    }
}
