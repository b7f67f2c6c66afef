package veldaren.sidecar;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Hides the sidecar while its owner moves or changes its size, and shows it again once the owner
 * has kept still for a moment.
 */
class OwnerMoveHider extends ComponentAdapter
{
    final WindowSidecarController owner;

    OwnerMoveHider(WindowSidecarController owner)
    {
        this.owner = owner;
    }

    @Override
    public void componentMoved(ComponentEvent e)
    {
        SidecarWindow sidecar = owner.getSidecar();
        if (sidecar == null)
            return;
        if (sidecar.isVisible())
        {
            WindowSidecarController.setSuppressMoveHandling(owner, true);
            owner.hide(false);
        }
        WindowSidecarController.getDelayedTask(owner).restart();
    }

    @Override
    public void componentResized(ComponentEvent e)
    {
        componentMoved(e);
    }
}
