/*
 * Layout listener that repacks the window containing the changed component, so the window takes on
 * its new preferred size.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;

import javax.swing.SwingUtilities;

class WindowPacker implements LayoutListener {
    final SidecarScanner owner;
    final SidecarColumnModel sidecarModel;

    WindowPacker(SidecarColumnModel sidecarModel, SidecarScanner owner) {
        this.sidecarModel = sidecarModel;
        this.owner = owner;
    }

    @Override
    public void layoutChanged(Component comp) {
        // The window ancestor must be a SidecarWindow; a component that is not yet in any window
        // is skipped.
        veldaren.sidecar.SidecarWindow w = (veldaren.sidecar.SidecarWindow) SwingUtilities.getWindowAncestor(comp);
        if ((w) == null) {
            return;
        }
        w.pack();
    }

}
