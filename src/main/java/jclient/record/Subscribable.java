package jclient.record;

/**
 * Something that subscribes market data and can drop its subscription again. Implementations
 * override {@link #desubscribe} or {@link #unsubscribe}; each of the two runs the other.
 */
public interface Subscribable {
    void subscribe();

    default void desubscribe() {
        unsubscribe();
    }

    default void unsubscribe() {
        desubscribe();
    }
}
