package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A border of one pixel: light at the top and left, dark at the bottom and right.
 */
public class TwoToneBorder extends AbstractBorder
{
    private final Color m_light;
    private final Color m_dark;

    public TwoToneBorder(Color light, Color dark)
    {
        m_light = light != null ? light : Color.WHITE;
        m_dark = dark != null ? dark : Color.GRAY;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        g.setColor(m_light);
        g.drawLine(x, y, x + width - 1, y);
        g.drawLine(x, y, x, y + height - 1);
        g.setColor(m_dark);
        g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets)
    {
        insets.set(1, 1, 1, 1);
        return insets;
    }
}
