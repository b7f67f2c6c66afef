package jclient;

/**
 * The subscription key of a kind of subscriber, named by its class.
 */
public class ClassSubscriptionKey extends SubscriptionKey {
    public ClassSubscriptionKey(Class<?> type) {
        super(type.getName(), "class");
    }
}
