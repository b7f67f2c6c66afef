package veldaren;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * A round mark of a size and a color, as drawn in table cells.
 */
public class IconSpec implements Icon
{
    private final int m_width;
    private final int m_height;
    private final Color m_color;

    public IconSpec(int width, int height, Color color)
    {
        m_width = width;
        m_height = height;
        m_color = color;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(m_color);
        g2.fillOval(x, y, m_width, m_height);
        g2.dispose();
    }

    @Override
    public int getIconWidth()
    {
        return m_width;
    }

    @Override
    public int getIconHeight()
    {
        return m_height;
    }
}
