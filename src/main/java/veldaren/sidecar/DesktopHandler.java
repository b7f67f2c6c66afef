package veldaren.sidecar;

import feature.desktop.DesktopListener;

/**
 * Places the pair of sidecars of a placer again when the desktop of their window changes.
 */
class DesktopHandler implements DesktopListener
{
    final SidecarPlacer owner;

    DesktopHandler(SidecarPlacer owner)
    {
        this.owner = owner;
    }

    @Override
    public void desktopChanged()
    {
        SidecarPlacer.placePairOf(owner);
    }
}
