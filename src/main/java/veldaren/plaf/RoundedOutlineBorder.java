package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;

import javax.swing.border.AbstractBorder;

/**
 * An outline of one pixel whose top corners, bottom corners or both are rounded.
 */
public class RoundedOutlineBorder extends AbstractBorder
{
    private static final int ARC = 8;

    private final boolean m_topRounded;
    private final boolean m_bottomRounded;
    private final Color m_color;

    public RoundedOutlineBorder(boolean topRounded, boolean bottomRounded, Color color)
    {
        m_topRounded = topRounded;
        m_bottomRounded = bottomRounded;
        m_color = color;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(m_color);
        int r = ARC / 2;
        int w = width - 1;
        int h = height - 1;
        Path2D p = new Path2D.Float();
        int tr = m_topRounded ? r : 0;
        int br = m_bottomRounded ? r : 0;
        p.moveTo(x + tr, y);
        p.lineTo(x + w - tr, y);
        p.quadTo(x + w, y, x + w, y + tr);
        p.lineTo(x + w, y + h - br);
        p.quadTo(x + w, y + h, x + w - br, y + h);
        p.lineTo(x + br, y + h);
        p.quadTo(x, y + h, x, y + h - br);
        p.lineTo(x, y + tr);
        p.quadTo(x, y, x + tr, y);
        g2.draw(p);
        g2.dispose();
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets)
    {
        insets.set(1, 1, 1, 1);
        return insets;
    }
}
