package feature.volatilitylab.base;

/**
 * Hands a value to the delegate of a forwarding listener when the model's queue runs it.
 */
class DeferredCallback implements Runnable {
    final ForwardingListener owner;
    final Object value;

    DeferredCallback(ForwardingListener owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        owner.delegate.execute(value);
    }
}
