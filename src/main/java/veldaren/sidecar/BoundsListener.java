package veldaren.sidecar;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Places the pair of sidecars of a placer again when their window moves or changes its size.
 */
class BoundsListener extends ComponentAdapter
{
    final SidecarPlacer owner;

    BoundsListener(SidecarPlacer owner)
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
