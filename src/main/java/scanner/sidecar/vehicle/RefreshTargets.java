package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/**
 * The histograms that a component shows: a refresh paints them again.
 */
final class RefreshTargets {
    private final List<HistogramPane> m_panes = new ArrayList<HistogramPane>();

    private RefreshTargets() {
    }

    /** The histograms in the component, as it holds them now. */
    static RefreshTargets of(Component owner) {
        RefreshTargets targets = new RefreshTargets();
        targets.collect(owner);
        return targets;
    }

    private void collect(Component component) {
        if (component instanceof HistogramPane) {
            m_panes.add((HistogramPane) component);
        } else if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                collect(child);
            }
        }
    }

    void refresh() {
        for (HistogramPane pane : m_panes) {
            pane.repaintView();
        }
    }
}
