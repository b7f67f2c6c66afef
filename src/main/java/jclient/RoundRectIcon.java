package jclient;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * A filled rectangle with rounded corners, drawn with an opacity between 0 and 1.
 */
public class RoundRectIcon implements Icon {
    private final int m_width;
    private final int m_height;
    private final Color m_color;
    private final int m_arc;
    private final float m_alpha;

    public RoundRectIcon(int width, int height, Color color, int arc, float alpha) {
        m_width = width;
        m_height = height;
        m_color = color;
        m_arc = arc;
        m_alpha = alpha;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, m_alpha));
            g2.setColor(m_color != null ? m_color : c.getBackground());
            g2.fillRoundRect(x, y, m_width, m_height, m_arc, m_arc);
        } finally {
            g2.dispose();
        }
    }

    @Override
    public int getIconWidth() {
        return m_width;
    }

    @Override
    public int getIconHeight() {
        return m_height;
    }
}
