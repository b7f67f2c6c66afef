package jclient;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

/**
 * A short text drawn as an icon in a font and color, so that it can stand where an icon goes,
 * on its own or over a badge.
 */
public class TextIcon implements Icon {
    private final String m_text;
    private final Font m_font;
    private final Color m_color;
    private final boolean m_antialiased;
    private final FontMetrics m_metrics;

    public TextIcon(String text, Font font, Color color) {
        this(text, font, color, false);
    }

    /** With antialiasing set the text is drawn smoothed. */
    public TextIcon(String text, Font font, Color color, boolean antialiased) {
        m_text = text != null ? text : "";
        m_font = font;
        m_color = color;
        m_antialiased = antialiased;
        Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics();
        m_metrics = g.getFontMetrics(font);
        g.dispose();
    }

    /** The side of the square that holds the text: its width or its height, the larger. */
    public int getExtent() {
        return Math.max(getIconWidth(), getIconHeight());
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            if (m_antialiased) {
                g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            }
            g2.setFont(m_font);
            g2.setColor(m_color != null ? m_color : c.getForeground());
            g2.drawString(m_text, x, y + m_metrics.getAscent());
        } finally {
            g2.dispose();
        }
    }

    @Override
    public int getIconWidth() {
        return m_metrics.stringWidth(m_text);
    }

    @Override
    public int getIconHeight() {
        return m_metrics.getHeight();
    }
}
