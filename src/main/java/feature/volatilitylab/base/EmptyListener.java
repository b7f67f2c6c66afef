/*
 * Callback that ignores every value it gets; the model it stores is never read here.
 */
package feature.volatilitylab.base;

import jalrotor.models.Callback;

class EmptyListener implements Callback {
    final VolatilityLabModel model;

    EmptyListener(VolatilityLabModel volatilityLabModel) {
        model = volatilityLabModel;
    }

    @Override
    public void execute(Object value) {
        // empty
    }
}
