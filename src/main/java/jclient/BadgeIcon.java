package jclient;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/**
 * A badge with a short text centered on it.
 */
public class BadgeIcon implements Icon {
    private final BadgeShape m_shape;
    private final TextIcon m_text;

    public BadgeIcon(BadgeShape shape, TextIcon text) {
        m_shape = shape;
        m_text = text;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            m_shape.paint(g2, x, y);
        } finally {
            g2.dispose();
        }
        int w = getIconWidth();
        int h = getIconHeight();
        m_text.paintIcon(c, g, x + (w - m_text.getIconWidth()) / 2, y + (h - m_text.getIconHeight()) / 2);
    }

    @Override
    public int getIconWidth() {
        return Math.max(m_shape.getLength(), m_text.getIconWidth());
    }

    @Override
    public int getIconHeight() {
        return Math.max(m_shape.getLength(), m_text.getIconHeight());
    }
}
