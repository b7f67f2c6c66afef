package jclient;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/**
 * An icon drawn at the size of its component's font, taking a 12 point font as its own size, and
 * with an opacity between 0 and 1.
 */
public class ScaledIcon implements Icon {
    private static final float BASE_FONT_SIZE = 12f;

    private final Icon m_icon;
    private final Component m_owner;
    private final float m_alpha;

    public ScaledIcon(Icon icon, Component owner, float alpha) {
        m_icon = icon;
        m_owner = owner;
        m_alpha = alpha;
    }

    private float scale() {
        Font font = m_owner.getFont();
        return font != null ? font.getSize2D() / BASE_FONT_SIZE : 1f;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            float scale = scale();
            g2.translate(x, y);
            g2.scale(scale, scale);
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, m_alpha));
            m_icon.paintIcon(c, g2, 0, 0);
        } finally {
            g2.dispose();
        }
    }

    @Override
    public int getIconWidth() {
        return Math.round(m_icon.getIconWidth() * scale());
    }

    @Override
    public int getIconHeight() {
        return Math.round(m_icon.getIconHeight() * scale());
    }
}
