package feature.fyi;

/**
 * Subscribes to or unsubscribes from a kind of notification.
 */
class SetEnabledTask implements Runnable {
    final Subscription subscription;
    final boolean enabled;

    SetEnabledTask(Subscription subscription, boolean enabled) {
        this.subscription = subscription;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        FyiManager.getInstance().updateSubscription(subscription, enabled);
    }
}
