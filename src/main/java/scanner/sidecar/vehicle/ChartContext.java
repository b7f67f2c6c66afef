package scanner.sidecar.vehicle;

import java.awt.Component;

/**
 * The component that holds the charts of a sidecar panel.
 */
class ChartContext {
    final Component owner;

    ChartContext(Component owner) {
        this.owner = owner;
    }
}
