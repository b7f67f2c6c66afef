package feature.volatilitylab.base;

import jalrotor.models.Callback;

/**
 * Each call goes to model.post wrapped in a DeferredCallback instead of calling the delegate
 * inline.
 */
class ForwardingListener implements Callback {

    final Callback delegate;
    final VolatilityLabModel            model;

    ForwardingListener(VolatilityLabModel runtimeflags, Callback callback) {
        model = runtimeflags;
        delegate = callback;
    }

    @Override
    public void execute(Object object) {
        model.post(new DeferredCallback(this, object));
    }
}
