package feature.volatilitylab.base;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Gives the axis the tick steps of the new volatility units and redraws it.
 */
class VolatilityUnitsListener implements PropertyChangeListener {
    final VolatilityAxis axis;

    VolatilityUnitsListener(VolatilityAxis axis) {
        this.axis = axis;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        VolatilityAxis.refreshTicks(axis);
        axis.refresh();
    }
}
