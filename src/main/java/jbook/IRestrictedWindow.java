package jbook;

/**
 * A window of a kind that the user's market data permissions may restrict.
 */
public interface IRestrictedWindow {
    /** The kinds of restricted windows. */
    enum Type {
        CLICK_TRADER_WINDOW,
        MARKET_DEPTH_WINDOW
    }
}
