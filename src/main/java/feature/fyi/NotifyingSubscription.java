package feature.fyi;

import jutils.Notifier;

/**
 * A subscription whose changes listeners can follow.
 */
interface NotifyingSubscription extends Subscription {

    /** The change listeners of subscriptions that never change. */
    Notifier<NotifyingSubscription> CHANGE_NOTIFIER = new Notifier<NotifyingSubscription>();
}
