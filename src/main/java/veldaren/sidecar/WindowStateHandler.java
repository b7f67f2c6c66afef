package veldaren.sidecar;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

/**
 * Places the pair of sidecars of a placer again when their window is restored or maximized.
 */
class WindowStateHandler implements WindowStateListener
{
    final SidecarPlacer owner;

    WindowStateHandler(SidecarPlacer owner)
    {
        this.owner = owner;
    }

    @Override
    public void windowStateChanged(WindowEvent e)
    {
        if ((e.getNewState() & Frame.ICONIFIED) == 0)
            SidecarPlacer.placePairOf(owner);
    }
}
