package veldaren.sidecar;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Releases a sidecar holder and its window when the window is closed by the user.
 */
class HolderWindowListener extends WindowAdapter
{
    final SidecarWindowHolder owner;

    HolderWindowListener(SidecarWindowHolder owner)
    {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e)
    {
        SidecarWindowHolder.disposeHolder(owner);
    }
}
