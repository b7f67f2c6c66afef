package veldaren;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/**
 * Scales an icon drawn for a base font size to the size of another font: an icon for 12 points
 * is drawn one and a half times as large for 18 points.
 */
public class IconScaler
{
    private final Icon m_icon;
    private final float m_baseSize;

    public IconScaler(Icon icon, int baseSize)
    {
        m_icon = icon;
        m_baseSize = baseSize > 0 ? baseSize : 12;
    }

    /**
     * Returns the icon at the size of the font; the icon itself when there is nothing to scale.
     */
    public Icon forFont(Font font)
    {
        if (m_icon == null || font == null || font.getSize2D() == m_baseSize)
            return m_icon;
        final double scale = font.getSize2D() / m_baseSize;
        return new Icon()
        {
            @Override
            public void paintIcon(Component c, Graphics g, int x, int y)
            {
                Graphics2D g2 = (Graphics2D) g.create();
                g2.translate(x, y);
                g2.scale(scale, scale);
                m_icon.paintIcon(c, g2, 0, 0);
                g2.dispose();
            }

            @Override
            public int getIconWidth()
            {
                return (int) Math.round(m_icon.getIconWidth() * scale);
            }

            @Override
            public int getIconHeight()
            {
                return (int) Math.round(m_icon.getIconHeight() * scale);
            }
        };
    }
}
