package jclient;

/**
 * Decides which orders are kept. Implementations override {@link #accept} or {@link #accepts};
 * each of the two runs the other.
 */
public interface OrderSaveStrategy {
    /** Keeps every order. */
    OrderSaveStrategy DEFAULT = new OrderSaveStrategy() {
        @Override
        public boolean accept(Quote quote) {
            return quote != null;
        }
    };

    default boolean accept(Quote quote) {
        return accepts(quote);
    }

    default boolean accepts(Quote quote) {
        return accept(quote);
    }

    /** True when the strategy keeps the order. */
    default boolean appliesTo(Quote quote) {
        return accept(quote);
    }
}
