package jclient.record;

/**
 * A subscription to data that can be started and stopped.
 */
public interface Subscription {
    void subscribe();

    void desubscribe();
}
