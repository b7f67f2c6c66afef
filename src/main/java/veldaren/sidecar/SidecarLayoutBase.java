package veldaren.sidecar;

import java.awt.Dimension;
import java.awt.Point;

/**
 * Decides where a sidecar window goes: on which side of its window, at which point, and at which
 * size.
 */
public interface SidecarLayoutBase
{
    SidecarSideLocation getSideLocation(SidecarWindow sidecar);

    /**
     * Returns the location of the sidecar on the side that it is placed on.
     */
    Point getLocation(SidecarWindow sidecar);

    /**
     * Returns the location that the sidecar would have on the given side.
     */
    Point getLocation(SidecarWindow sidecar, SidecarSideLocation location);

    /**
     * Adjusts a location that the sidecar is moved to, for instance to keep it on the screen.
     */
    Point adjustLocation(SidecarWindow sidecar, Point location);

    /**
     * Limits a location that the sidecar is moved to.
     */
    Point constrainLocation(SidecarWindow sidecar, Point location);

    /**
     * Returns the size that the sidecar would have on the given side.
     */
    Dimension getSize(SidecarWindow sidecar, SidecarSideLocation location);

    /**
     * Returns the offset, along the edge that faces the window, at which the sidecar points at
     * its window.
     */
    int getAnchorIndex(SidecarWindow sidecar);

    int getHorizontalOffset();

    int getVerticalOffset();

    SidecarDisplayMode getDisplayMode();

    /**
     * Returns the sides that the sidecar may take, in the order of preference, or null for all.
     */
    SidecarSideLocation[] getPreferredSides();

    WindowFadeAnimation.WindowFadeAnimationSpeed getFadeSpeed();

    default SidecarSideLocation computeSide(SidecarWindow sidecar)
    {
        return getSideLocation(sidecar);
    }

    default SidecarSideLocation getSide(SidecarWindow sidecar)
    {
        return getSideLocation(sidecar);
    }

    default Point computeLocation(SidecarWindow sidecar)
    {
        return getLocation(sidecar);
    }

    default Dimension computeSize(SidecarWindow sidecar)
    {
        return getSize(sidecar, getSideLocation(sidecar));
    }

    default SidecarSideLocation[] getHotSideLocations()
    {
        return getPreferredSides();
    }

    default WindowFadeAnimation.WindowFadeAnimationSpeed getAnimation()
    {
        return getFadeSpeed();
    }

    default int getOffset()
    {
        return getHorizontalOffset();
    }
}
