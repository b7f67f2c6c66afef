/*
 * Destroyable that passes destroy on to a set of child holders. The children live in a HashSet, so
 * each is held once and the destroy order is unspecified.
 */
package feature.selector;

import java.util.HashSet;
import java.util.Set;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * A DerivativeManagerHolder implementation that is composed of one or more other destroyables.
 *
 */
public class CompositeDestroyable implements DerivativeManagerHolder {

    private final Set<DerivativeManagerHolder> listeners = new HashSet<DerivativeManagerHolder>();
    private final boolean clearOnDestroy;

    public static CompositeDestroyable combine(CompositeDestroyable composite, DerivativeManagerHolder listener) {
        if (listener != null) {
            // A null composite yields a new one that clears itself on destroy; a null listener
            // returns the composite unchanged, possibly null.
            CompositeDestroyable composed = composite != null ? composite : new CompositeDestroyable(true);
            composed.addListener(listener);
            return composed;
        }

        return composite;
    }

    public CompositeDestroyable() {
        this(false);
    }

    public CompositeDestroyable(boolean clearOnDestroy) {
        this.clearOnDestroy = clearOnDestroy;
    }

    public void addListener(DerivativeManagerHolder listener) {
        listeners.add(listener);
    }

    public void removeListener(DerivativeManagerHolder listener) {
        listeners.remove(listener);
    }

    /**
     * Copying the set lets a child's destroy add or remove listeners on this composite without a
     * ConcurrentModificationException.
     */
    @Override
    public void destroy() {
        // iterate over a copy of the listeners
        for (DerivativeManagerHolder curr : new HashSet<DerivativeManagerHolder>(listeners)) {
            curr.destroy();
        }
        // Without clearOnDestroy the children stay registered, and a second destroy calls them
        // again.
        if (clearOnDestroy) {
            listeners.clear();
        }
    }

}
