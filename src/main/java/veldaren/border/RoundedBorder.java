package veldaren.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.AbstractBorder;

/**
 * A rounded background of a color behind a component, such as a title label.
 */
public class RoundedBorder extends AbstractBorder
{
    private final int m_radius;
    private final Color m_color;

    public RoundedBorder(int radius, Color color)
    {
        m_radius = radius;
        m_color = color;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(m_color);
        g2.drawRoundRect(x, y, width - 1, height - 1, m_radius * 2, m_radius * 2);
        g2.dispose();
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets)
    {
        insets.set(m_radius / 2 + 1, m_radius, m_radius / 2 + 1, m_radius);
        return insets;
    }
}
