package veldaren.sidecar;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Places a sidecar beside a component of its owner window rather than beside the whole window.
 * The sidecar is as large as its content asks for, plus its title bar and insets.
 */
public class ComponentSidecarAdapter extends SidecarBase
{
    private final Component m_anchor;

    public ComponentSidecarAdapter(Window owner, Component anchor)
    {
        super(owner);
        m_anchor = anchor;
    }

    /**
     * Returns the screen bounds of the anchor component, or of the owner window while the anchor
     * is not showing.
     */
    @Override
    public Rectangle getAnchorBounds()
    {
        if (m_anchor == null || !m_anchor.isShowing())
            return super.getAnchorBounds();
        Point p = new Point(0, 0);
        SwingUtilities.convertPointToScreen(p, m_anchor);
        return new Rectangle(p, m_anchor.getSize());
    }

    @Override
    public Dimension computeSize(SidecarWindow sidecar, SidecarSideLocation side)
    {
        return computeSize(sidecar);
    }

    /**
     * Returns the preferred size of the sidecar's content with its title bar and insets.
     */
    @Override
    public Dimension computeSize(SidecarWindow sidecar)
    {
        Dimension size = new Dimension(sidecar.getContentPane().getPreferredSize());
        size.height += sidecar.getTitleHeight() + sidecar.getBorderThickness() * 2;
        size.width += sidecar.getBorderThickness() * 2;
        return size;
    }
}
