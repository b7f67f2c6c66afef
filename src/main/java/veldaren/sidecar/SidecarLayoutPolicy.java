package veldaren.sidecar;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

/**
 * Places and sizes a sidecar window by the layout that it was made from, and tells how big the
 * window is: the preferred size of its content, at least its minimum size.
 */
public class SidecarLayoutPolicy implements SidecarLayout
{
    private final SidecarLayout m_layout;

    public SidecarLayoutPolicy(SidecarLayout layout)
    {
        m_layout = layout;
    }

    public Dimension preferredSize(Window sidecar)
    {
        Dimension pref = sidecar.getPreferredSize();
        Dimension min = sidecar.getMinimumSize();
        return new Dimension(Math.max(pref.width, min.width), Math.max(pref.height, min.height));
    }

    @Override
    public SidecarSideLocation getSideLocation(SidecarWindow sidecar)
    {
        return m_layout.getSideLocation(sidecar);
    }

    @Override
    public Point getLocation(SidecarWindow sidecar)
    {
        return m_layout.getLocation(sidecar);
    }

    @Override
    public Point getLocation(SidecarWindow sidecar, SidecarSideLocation location)
    {
        return m_layout.getLocation(sidecar, location);
    }

    @Override
    public Point adjustLocation(SidecarWindow sidecar, Point location)
    {
        return m_layout.adjustLocation(sidecar, location);
    }

    @Override
    public Point constrainLocation(SidecarWindow sidecar, Point location)
    {
        return m_layout.constrainLocation(sidecar, location);
    }

    @Override
    public Dimension getSize(SidecarWindow sidecar, SidecarSideLocation location)
    {
        return m_layout.getSize(sidecar, location);
    }

    @Override
    public int getAnchorIndex(SidecarWindow sidecar)
    {
        return m_layout.getAnchorIndex(sidecar);
    }

    @Override
    public int getHorizontalOffset()
    {
        return m_layout.getHorizontalOffset();
    }

    @Override
    public int getVerticalOffset()
    {
        return m_layout.getVerticalOffset();
    }

    @Override
    public SidecarDisplayMode getDisplayMode()
    {
        return m_layout.getDisplayMode();
    }

    @Override
    public SidecarSideLocation[] getPreferredSides()
    {
        return m_layout.getPreferredSides();
    }

    @Override
    public WindowFadeAnimation.WindowFadeAnimationSpeed getFadeSpeed()
    {
        return m_layout.getFadeSpeed();
    }

    @Override
    public SidecarSideLocation computeSide(SidecarWindow sidecar)
    {
        return m_layout.computeSide(sidecar);
    }

    @Override
    public SidecarSideLocation getSide(SidecarWindow sidecar)
    {
        return m_layout.getSide(sidecar);
    }

    @Override
    public Point computeLocation(SidecarWindow sidecar)
    {
        return m_layout.computeLocation(sidecar);
    }

    @Override
    public Dimension computeSize(SidecarWindow sidecar)
    {
        return m_layout.computeSize(sidecar);
    }

    @Override
    public SidecarSideLocation[] getHotSideLocations()
    {
        return m_layout.getHotSideLocations();
    }

    @Override
    public WindowFadeAnimation.WindowFadeAnimationSpeed getAnimation()
    {
        return m_layout.getAnimation();
    }

    @Override
    public int getOffset()
    {
        return m_layout.getOffset();
    }

    @Override
    public Dimension getMinimumSize(SidecarWindow sidecar)
    {
        return m_layout.getMinimumSize(sidecar);
    }

    @Override
    public void layout(SidecarWindow sidecar, Container container, SidecarConstraints constraints)
    {
        m_layout.layout(sidecar, container, constraints);
    }

    @Override
    public Rectangle getFirstBounds()
    {
        return m_layout.getFirstBounds();
    }

    @Override
    public Rectangle getSecondBounds()
    {
        return m_layout.getSecondBounds();
    }

    @Override
    public Dimension getPreferredSize(SidecarWindow sidecar)
    {
        return m_layout.getPreferredSize(sidecar);
    }

    @Override
    public Point computeDefaultPoint(SidecarWindow sidecar)
    {
        return m_layout.computeDefaultPoint(sidecar);
    }
}
