package feature.volatilitylab.base;

import jalrotor.models.Callback;

/**
 * Callback that ignores every value it receives.
 */
class EmptyListener implements Callback {
    final VolatilityLabModel model;

    EmptyListener(VolatilityLabModel runtimeflags) {
        model = runtimeflags;
    }

    @Override
    public void execute(Object object) {
        // empty
    }
}
