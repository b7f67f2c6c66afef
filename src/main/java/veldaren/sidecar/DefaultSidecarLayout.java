package veldaren.sidecar;

import java.awt.Window;

/**
 * The plain sidecar layout of a window: the sidecar goes beside the window, in line with its top
 * edge.
 */
public class DefaultSidecarLayout extends SidecarBase
{
    public DefaultSidecarLayout(Window owner)
    {
        super(owner);
    }
}
