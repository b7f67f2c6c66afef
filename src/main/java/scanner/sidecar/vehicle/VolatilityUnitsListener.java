/*
 * Property listener that reacts only to the "Volatility Units" property, scheduling a
 * VolatilityRefreshTask through CommonUtils.runLater so the owner's unit label is refreshed later
 * rather than inside the change callback.
 */
package scanner.sidecar.vehicle;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jutils.CommonUtils;

/**
 * Refreshes the owner panel when the volatility units setting changes.
 */
class VolatilityUnitsListener implements PropertyChangeListener {
    final RangeFilterPanel owner;

    VolatilityUnitsListener(RangeFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(final PropertyChangeEvent event) {
        if (CommonUtils.equalsText(event.getPropertyName(), "Volatility Units")) {
            CommonUtils.runLater(new VolatilityRefreshTask(this));
        }
    }
}
