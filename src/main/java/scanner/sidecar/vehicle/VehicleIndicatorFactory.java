package scanner.sidecar.vehicle;

import java.awt.Color;

import scanner.filter.ui.FilterIndicator;

/**
 * Makes the marks that tell beside a field which kind of value it takes.
 */
public final class VehicleIndicatorFactory {
    private VehicleIndicatorFactory() {
    }

    /**
     * A mark that shows the kind of the setting, in the color; a null color keeps the default.
     */
    public static FilterIndicator create(String setting, Color color) {
        return new FilterIndicator(setting, color);
    }
}
