package veldaren.sidecar;

import java.awt.Rectangle;

/**
 * The saved state of a sidecar: where it was and whether it was open.
 */
public class SidecarState
{
    private final Rectangle m_bounds;
    private final boolean m_open;

    public SidecarState(Rectangle bounds, boolean open)
    {
        m_bounds = bounds == null ? null : new Rectangle(bounds);
        m_open = open;
    }

    public Rectangle getBounds()
    {
        return m_bounds == null ? null : new Rectangle(m_bounds);
    }

    public boolean isOpen()
    {
        return m_open;
    }
}
