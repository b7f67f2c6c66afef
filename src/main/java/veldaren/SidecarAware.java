package veldaren;

import java.awt.Window;

/**
 * A window that can show sidecars beside it.
 */
public interface SidecarAware
{
    /** The window that the sidecar stands beside. */
    Window getWindow();

    /** Places this window beside the given anchor window. */
    void placeRelativeTo(Window anchor);
}
