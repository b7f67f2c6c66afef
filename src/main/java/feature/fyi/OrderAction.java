package feature.fyi;

import jutils.Notifier;

/**
 * A subscription whose changes listeners can follow.
 */
interface OrderAction extends Subscription {

    /** The change listeners of subscriptions that never change. */
    Notifier<OrderAction> CHANGE_NOTIFIER = new Notifier<OrderAction>();
}
