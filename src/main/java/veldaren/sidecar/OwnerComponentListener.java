package veldaren.sidecar;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Listens to the owner of a sidecar: the sidecar is shown and hidden with the owner, and laid out
 * again when the owner changes its size.
 */
class OwnerComponentListener extends ComponentAdapter
{
    final WindowSidecarController owner;

    OwnerComponentListener(WindowSidecarController owner)
    {
        this.owner = owner;
    }

    @Override
    public void componentResized(ComponentEvent e)
    {
        owner.refreshOwner(false);
    }

    @Override
    public void componentShown(ComponentEvent e)
    {
        owner.show(false, false);
    }

    @Override
    public void componentHidden(ComponentEvent e)
    {
        owner.hide(false);
    }
}
