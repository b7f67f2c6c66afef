package veldaren.sidecar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Shows a panel in a small window beside given bounds, such as those of a desktop window.
 */
public final class SidecarDisplay
{
    private SidecarDisplay()
    {
    }

    /**
     * Shows the panel beside the bounds, in the window that already holds it or in a new window
     * owned by the owner.
     */
    public static void show(Window owner, Component panel, Rectangle bounds)
    {
        Window window = SwingUtilities.getWindowAncestor(panel);
        if (window == null || window == owner)
        {
            JWindow created = new JWindow(owner);
            created.getContentPane().add(panel, BorderLayout.CENTER);
            window = created;
        }
        window.pack();
        SidecarPlacement.place(owner, panel, bounds);
        window.setVisible(true);
    }
}
