/*
 * Callback that never runs its delegate directly: each value is wrapped with this listener in a
 * DeferredCallback and posted through the model.
 */
package feature.volatilitylab.base;

import jalrotor.models.Callback;

class ForwardingListener implements Callback {

    final Callback delegate;
    final VolatilityLabModel            model;

    ForwardingListener(VolatilityLabModel volatilityLabModel, Callback callback) {
        model = volatilityLabModel;
        delegate = callback;
    }

    @Override
    public void execute(Object value) {
        model.post(new DeferredCallback(this, value));
    }
}
