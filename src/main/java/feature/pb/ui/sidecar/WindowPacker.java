/*
 * Layout-change listener, registered by SidecarColumnModel, that repacks the window holding the
 * changed component so the window fits the new column layout.
 */
package feature.pb.ui.sidecar;

import java.awt.Component;

import javax.swing.SwingUtilities;

import veldaren.sidecar.SidecarWindow;

import scanner.sidecar.vehicle.LayoutChangeListener;

class WindowPacker implements LayoutChangeListener
{
    final SidecarColumnModel model;
    final FilterCriteriaPanel owner;

    WindowPacker(SidecarColumnModel model, FilterCriteriaPanel owner) {
        this.model = model;
        this.owner = owner;
    }

    @Override
    public void layoutChanged(Component component)
    {
        // The cast expects the ancestor to be a SidecarWindow; any other window type throws
        // ClassCastException.
        SidecarWindow sidecar = (SidecarWindow) SwingUtilities.getWindowAncestor(component);
        if (!BacktestingOrderSidecar.layoutSuppressed) {
            // While layout is not suppressed, a component that is not in any window is ignored.
            if (sidecar == null) {
                return;
            }
        }
        sidecar.pack();
    }
}
