package feature.selector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jutils.ErrorLog;

/**
 * The subscriptions of a window, released together when the window is destroyed.
 */
public class SubscriptionSet {
    private final List<Object> m_subscriptions = new CopyOnWriteArrayList<Object>();

    /**
     * @param subscription an object with a destroy method
     */
    public void add(Object subscription) {
        if (subscription != null) {
            m_subscriptions.add(subscription);
        }
    }

    /**
     * Destroys every subscription; failures are logged.
     */
    public void destroy() {
        for (Object subscription : m_subscriptions) {
            ErrorLog.safeDestroy(subscription);
        }
        m_subscriptions.clear();
    }
}
