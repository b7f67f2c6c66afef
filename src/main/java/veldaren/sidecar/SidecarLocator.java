package veldaren.sidecar;

import java.awt.Component;
import java.awt.Window;

/**
 * Places a sidecar beside a component of its owner window, on one of the sides that it allows.
 */
public class SidecarLocator extends ComponentSidecarAdapter
{
    public SidecarLocator(Window owner, Component anchor)
    {
        super(owner, anchor);
    }

    /**
     * Returns the sides that the sidecar may take, in the order of preference: beside the anchor,
     * right or left.
     */
    public SidecarSideLocation[] getAllowedLocations()
    {
        return SidecarSideLocation.LEFT_RIGHT.clone();
    }

    @Override
    public SidecarSideLocation[] getSideLocations()
    {
        return getAllowedLocations();
    }
}
