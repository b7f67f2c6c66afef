package jclient;

/** Where a screen location points. */
public class Loc {
    /** The kinds of screen location. */
    public enum Type {
        DEFAULT,
        NEWS,
        MARKET_STATISTICS
    }
}
