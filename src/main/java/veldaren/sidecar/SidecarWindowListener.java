package veldaren.sidecar;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listens to the sidecar window of a controller: closing the window hides the sidecar, and a
 * sidecar that becomes visible is laid out again.
 */
public class SidecarWindowListener extends WindowAdapter
{
    final WindowSidecarController owner;

    public SidecarWindowListener(WindowSidecarController owner)
    {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e)
    {
        owner.dismiss();
    }

    /**
     * Called when a sidecar window is shown or hidden.
     */
    public void visibilityChanged(SidecarWindow sidecar, boolean visible)
    {
        if (visible && sidecar == owner.getSidecar())
            owner.refresh();
    }
}
