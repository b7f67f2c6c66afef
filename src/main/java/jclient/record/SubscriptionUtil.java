package jclient.record;

/**
 * Starts and drops subscriptions, skipping the missing ones.
 */
public final class SubscriptionUtil {
    private SubscriptionUtil() {
    }

    public static void subscribe(Subscribable s) {
        if (s != null) {
            s.subscribe();
        }
    }

    public static void desubscribe(Subscribable s) {
        if (s != null) {
            s.desubscribe();
        }
    }
}
