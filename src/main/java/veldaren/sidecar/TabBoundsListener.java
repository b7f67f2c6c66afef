package veldaren.sidecar;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Places the pair of sidecars of a placer again when one of the sidecars moves or changes its size.
 */
class TabBoundsListener extends ComponentAdapter
{
    final SidecarPlacer owner;

    TabBoundsListener(SidecarPlacer owner)
    {
        this.owner = owner;
    }

    @Override
    public void componentMoved(ComponentEvent e)
    {
        SidecarPlacer.placePairOf(owner);
    }

    @Override
    public void componentResized(ComponentEvent e)
    {
        SidecarPlacer.placePairOf(owner);
    }
}
