package veldaren.sidecar;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * The steps in which a sidecar layout places a sidecar: the sides it may take, its size and point
 * on a side, and the adjustment of that point.
 */
public interface SidecarPlacement
{
    /**
     * Returns the sides that the sidecar may take, in the order of preference.
     */
    SidecarSideLocation[] getSideLocations();

    /**
     * Returns the top left corner of the sidecar on the given side.
     */
    Point computeAnchorPoint(SidecarWindow sidecar, SidecarSideLocation side);

    /**
     * Returns the top left corner of the sidecar on the side that it is placed on.
     */
    Point computeDefaultPoint(SidecarWindow sidecar);

    /**
     * Returns the offset, along the edge that faces the window, at which the sidecar points at it.
     */
    int computeOffset(SidecarWindow sidecar);

    Point adjustPoint(SidecarWindow sidecar, Point point);

    Dimension computeSize(SidecarWindow sidecar, SidecarSideLocation side);

    /**
     * Places the sidecars of this layout again.
     */
    void update();

    /**
     * Puts the window of the panel beside the given bounds: on the right when it fits on the
     * owner's screen there, else on the left.
     */
    static void place(Window owner, Component panel, Rectangle bounds)
    {
        final int gap = 5;
        Window window = panel instanceof Window ? (Window) panel : SwingUtilities.getWindowAncestor(panel);
        if (window == null || window == owner)
            return;
        GraphicsConfiguration config = owner.getGraphicsConfiguration();
        Rectangle screen = config != null ? config.getBounds() : new Rectangle(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
        int x = bounds.x + bounds.width + gap;
        if (x + window.getWidth() > screen.x + screen.width)
            x = Math.max(screen.x, bounds.x - window.getWidth() - gap);
        window.setLocation(x, bounds.y);
    }
}
