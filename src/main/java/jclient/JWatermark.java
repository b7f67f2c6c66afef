package jclient;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

import jutils.LineRenderer;

/**
 * A text drawn large and faint over a container, in the layered pane of its root pane: it marks
 * an empty desktop or a page that failed to load.
 */
public class JWatermark extends JComponent {
    private static final long serialVersionUID = 1L;

    private final String m_text;
    private final Container m_owner;
    private final JRootPane m_root;
    private Color m_textColor;
    private float m_widthRatio = 0.5F;
    private float m_heightRatio = 0.3F;

    /**
     * @param shown true to show the watermark at once
     */
    public JWatermark(String text, Container owner, JRootPane root, boolean shown) {
        this(text, owner, root, Color.GRAY);
        setVisible(shown);
    }

    /** A watermark in the given style colour, shown at once. */
    public JWatermark(String text, Container owner, JRootPane root, Color style) {
        m_text = text;
        m_owner = owner;
        m_root = root;
        m_textColor = style;
        setOpaque(false);
        root.getLayeredPane().add(this, JLayeredPane.PALETTE_LAYER);
        refresh(true);
    }

    public void textColor(Color color) {
        m_textColor = color;
        repaint();
    }

    /** The text takes the given share of the owner's width and height at most. */
    public void sizeRatio(LineRenderer ratio) {
        m_widthRatio = ratio.getWidthRatio();
        m_heightRatio = ratio.getHeightRatio();
        repaint();
    }

    /** Places the watermark over its owner again and shows or hides it. */
    public void refresh(boolean visible) {
        if (m_owner.isShowing()) {
            setBounds(javax.swing.SwingUtilities.convertRectangle(m_owner.getParent(), m_owner.getBounds(), m_root.getLayeredPane()));
        }
        setVisible(visible);
        repaint();
    }

    public void destroy() {
        setVisible(false);
        m_root.getLayeredPane().remove(this);
        m_root.getLayeredPane().repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (m_text == null || m_text.isEmpty() || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        Font font = getFont() != null ? getFont() : new Font(Font.SANS_SERIF, Font.BOLD, 12);
        FontMetrics fm = g2.getFontMetrics(font);
        float scale = Math.min(getWidth() * m_widthRatio / Math.max(1, fm.stringWidth(m_text)),
                getHeight() * m_heightRatio / Math.max(1, fm.getHeight()));
        font = font.deriveFont(Font.BOLD, font.getSize2D() * scale);
        g2.setFont(font);
        fm = g2.getFontMetrics();
        g2.setColor(m_textColor);
        g2.drawString(m_text, (getWidth() - fm.stringWidth(m_text)) / 2, (getHeight() + fm.getAscent() - fm.getDescent()) / 2);
        g2.dispose();
    }
}
