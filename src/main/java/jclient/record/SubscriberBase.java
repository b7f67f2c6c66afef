package jclient.record;

/**
 * Base of the market data subscribers that subscribe and desubscribe as a whole.
 */
public abstract class SubscriberBase implements Subscribable {
    @Override
    public abstract void subscribe();

    @Override
    public abstract void desubscribe();
}
