package jclient;

/**
 * Told when orders are added to, removed from or cleared out of a list of orders. A listener
 * overrides either the short or the long name of each notification.
 */
public interface RowListener {
    void onCleared();

    default void onAdded(Quote quote, boolean initial) {
    }

    default void onRemoved(Quote quote) {
    }

    /** The order was added; initial is true for the orders that were there before the listener. */
    default void onQuoteAdded(Quote quote, boolean initial) {
        onAdded(quote, initial);
    }

    default void onQuoteRemoved(Quote quote) {
        onRemoved(quote);
    }
}
