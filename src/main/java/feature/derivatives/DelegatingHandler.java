/*
 * Holds a ContractCache reference under a private lock and, when destroyed, unregisters itself
 * from that cache.
 */
package feature.derivatives;

import obtator.trader.common.DerivativeManagerHolder;

public class DelegatingHandler extends DerivativesRequestHandle implements DerivativeManagerHolder {
    private ContractCache delegate;
    private final Object lock = new Object();
    
    void setDelegate(ContractCache cache) {
        synchronized (lock) {
            delegate = cache;
        }
    }
    
    @Override
    public void destroy() {
        // The reference is copied while holding the lock, and unregister runs after the lock is
        // released, so the lock is not held during the call into the cache.
        ContractCache toUnregister = null;
        synchronized (lock) {
            toUnregister = delegate;
        }
        // If no delegate was ever set, destroy does nothing.
        if (toUnregister == null) {
            return;
        }
        toUnregister.unregister(this);
    }
}
