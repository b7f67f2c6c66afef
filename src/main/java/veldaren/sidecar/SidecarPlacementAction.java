package veldaren.sidecar;

import java.awt.Window;

/**
 * Moves a window placed beside a sidecar to the point worked out for it.
 */
class SidecarPlacementAction implements Runnable
{
    final SidecarWindow sidecar;
    final Window anchor;
    final int x;
    final int y;

    SidecarPlacementAction(SidecarWindow sidecar, Window anchor, int x, int y)
    {
        this.sidecar = sidecar;
        this.anchor = anchor;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run()
    {
        if (sidecar.isDisposed())
            return;
        anchor.setLocation(x, y);
        anchor.toFront();
    }
}
