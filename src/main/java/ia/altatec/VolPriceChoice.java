package ia.altatec;

/**
 * The option prices whose implied volatility a chart shows.
 */
public enum VolPriceChoice {
    /** The midpoint of bid and ask. */
    MID,
    /** Bid and ask separately. */
    BID_ASK,
    /** The volatility of the option model. */
    MODEL
}
