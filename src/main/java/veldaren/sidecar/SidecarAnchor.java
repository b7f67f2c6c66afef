package veldaren.sidecar;

import java.awt.Rectangle;

/**
 * What a sidecar points at.
 */
public interface SidecarAnchor
{
    /**
     * Returns the bounds of the anchor, or null when it has none.
     */
    Rectangle getBounds();

    /**
     * Whether the anchor is shown, so that a sidecar can point at it.
     */
    boolean isShown();
}
