package veldaren.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A line of a color and thickness along some of the sides of a component: top, left, bottom
 * and right, in that order.
 */
public class SideBorder extends AbstractBorder
{
    private final Color m_color;
    private final int m_thickness;
    private final boolean m_top;
    private final boolean m_left;
    private final boolean m_bottom;
    private final boolean m_right;

    public SideBorder(Color color, int thickness, boolean top, boolean left, boolean bottom, boolean right)
    {
        m_color = color;
        m_thickness = thickness;
        m_top = top;
        m_left = left;
        m_bottom = bottom;
        m_right = right;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        g.setColor(m_color);
        int t = m_thickness;
        if (m_top)
            g.fillRect(x, y, width, t);
        if (m_left)
            g.fillRect(x, y, t, height);
        if (m_bottom)
            g.fillRect(x, y + height - t, width, t);
        if (m_right)
            g.fillRect(x + width - t, y, t, height);
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets)
    {
        int t = m_thickness;
        insets.set(m_top ? t : 0, m_left ? t : 0, m_bottom ? t : 0, m_right ? t : 0);
        return insets;
    }
}
