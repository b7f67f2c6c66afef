package veldaren.sidecar;

import java.awt.Rectangle;
import java.awt.Window;

import jtable.basic.BasicTablePanel;

/**
 * A sidecar that a tab or window keeps: its window and its content.
 */
public interface SidecarEntry extends Sidecar
{
    @Override
    SidecarWindow getWindow();

    /**
     * A sidecar of a window lies in no table.
     */
    @Override
    default BasicTablePanel<?> getTable()
    {
        return null;
    }

    /**
     * The bounds of the sidecar's window, or null while it has none.
     */
    @Override
    default Rectangle getBounds()
    {
        SidecarWindow window = getWindow();
        return window == null ? null : window.getBounds();
    }

    @Override
    default boolean isShown()
    {
        SidecarWindow window = getWindow();
        return window != null && window.isVisible();
    }

    /**
     * Puts the window beside the sidecar's own window, on its right.
     */
    @Override
    default void attach(SidecarWindow window)
    {
        Rectangle bounds = getBounds();
        if (bounds == null || !isShown())
            return;
        window.setLocation(bounds.x + bounds.width, bounds.y);
    }

    /**
     * Returns the window of the sidecar, as getWindow does.
     */
    default SidecarWindow getSidecarWindow()
    {
        return getWindow();
    }

    /**
     * Returns the content that the sidecar shows, or null when it shows none.
     */
    default Object getContent()
    {
        SidecarWindow window = getWindow();
        return window == null || window.getContainer() == null ? null : window.getContainer().getContent();
    }

    /**
     * Shows the sidecar.
     *
     * @param animated whether the window fades in
     * @param toFront whether the window is brought to the front
     */
    void activate(boolean animated, boolean toFront);

    /**
     * Creates the window of the sidecar for the owner and registers it with the host.
     */
    void attach(SidecarType type, Window owner, SidecarHost host);
}
