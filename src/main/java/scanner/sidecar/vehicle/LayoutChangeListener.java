package scanner.sidecar.vehicle;

import java.awt.Component;

/**
 * Hears that the layout of a sidecar's component changed, so that its window can fit it again.
 */
public interface LayoutChangeListener {
    void layoutChanged(Component component);
}
