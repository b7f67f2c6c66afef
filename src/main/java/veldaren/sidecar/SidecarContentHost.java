package veldaren.sidecar;

import javax.swing.JComponent;

/**
 * Shows a component in the scroll pane of a sidecar window and makes the window visible.
 */
class SidecarContentHost
{
    final SidecarWindow sidecar;

    SidecarContentHost(SidecarWindow sidecar)
    {
        this.sidecar = sidecar;
    }

    void display(JComponent component)
    {
        sidecar.getContainer().getScrollPane().setViewportView(component);
        sidecar.display(true, false);
    }
}
