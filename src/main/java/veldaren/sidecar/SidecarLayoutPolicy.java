package veldaren.sidecar;

import java.awt.Dimension;
import java.awt.Window;

/**
 * How big a sidecar window is: the preferred size of its content, at least its minimum size.
 */
public class SidecarLayoutPolicy
{
    public Dimension preferredSize(Window sidecar)
    {
        Dimension pref = sidecar.getPreferredSize();
        Dimension min = sidecar.getMinimumSize();
        return new Dimension(Math.max(pref.width, min.width), Math.max(pref.height, min.height));
    }
}
