package veldaren.sidecar;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;

import jtable.basic.BasicTablePanel;

/**
 * A sidecar anchor in a table, such as a row or a cell, whose bounds are given in the table.
 */
public interface Sidecar extends SidecarAnchor
{
    BasicTablePanel<?> getTable();

    /**
     * The window of the sidecar; null for an anchor that has no window of its own.
     */
    default SidecarWindow getWindow()
    {
        return null;
    }

    /**
     * Puts the sidecar window beside the anchor, on the right of its bounds on the screen.
     */
    default void attach(SidecarWindow window)
    {
        Rectangle bounds = getBounds();
        if (bounds == null || !isShown() || !getTable().isShowing())
            return;
        Point p = new Point(bounds.x + bounds.width, bounds.y);
        SwingUtilities.convertPointToScreen(p, getTable());
        window.setLocation(p.x, p.y);
    }
}
