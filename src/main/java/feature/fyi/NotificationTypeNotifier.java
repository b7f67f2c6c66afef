package feature.fyi;

import jutils.ChangeHandler;
import jutils.Notifier;

/**
 * The listeners of the changes of a subscription.
 */
class NotificationTypeNotifier extends Notifier<Subscription> {
    private static final long serialVersionUID = 1L;

    /** Tells each listener about the changed subscription. */
    @SuppressWarnings("unchecked")
    void fire(Subscription subscription) {
        for (Object listener : this) {
            ((ChangeHandler<Subscription>) listener).onChange(subscription);
        }
    }
}
