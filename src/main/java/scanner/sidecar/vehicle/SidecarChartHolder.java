package scanner.sidecar.vehicle;

import java.awt.Component;

/**
 * The component that holds the charts of a sidecar panel.
 */
class SidecarChartHolder {
    final Component owner;

    SidecarChartHolder(Component owner) {
        this.owner = owner;
    }
}
