package veldaren.sidecar;

import java.awt.Window;

/**
 * A sidecar that a tab or window keeps: its window and its content.
 */
public interface SidecarEntry
{
    SidecarWindow getWindow();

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
