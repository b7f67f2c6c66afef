package talrenex.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Renders a table cell with a text drawn over it, at the cell's right edge. The cell is drawn
 * first on the inner label's background; then the overlay text.
 */
public class OverlayComponent extends JComponent {
    private static final long serialVersionUID = 1L;
    private static final int GAP = 2;

    private final JLabel m_inner = new JLabel();
    private Component m_cell;
    private String m_text;

    public OverlayComponent() {
        m_inner.setOpaque(true);
    }

    /** The label whose background the overlay is drawn on, for the table to decorate. */
    static JComponent innerComponent(OverlayComponent overlay) {
        return overlay.m_inner;
    }

    /** Draws the cell with the text over it from now on. */
    static void install(OverlayComponent overlay, Component cell, String text) {
        overlay.m_cell = cell;
        overlay.m_text = text;
        overlay.setFont(cell.getFont());
        overlay.setForeground(cell.getForeground());
    }

    @Override
    public Dimension getPreferredSize() {
        return m_cell == null ? super.getPreferredSize() : m_cell.getPreferredSize();
    }

    @Override
    protected void paintComponent(Graphics g) {
        int w = getWidth();
        int h = getHeight();
        Color background = m_inner.getBackground();
        if (background != null) {
            g.setColor(background);
            g.fillRect(0, 0, w, h);
        }
        if (m_cell != null) {
            m_cell.setBounds(0, 0, w, h);
            m_cell.paint(g);
        }
        if (m_text != null) {
            g.setFont(getFont());
            FontMetrics fm = g.getFontMetrics();
            g.setColor(getForeground());
            g.drawString(m_text, Math.max(GAP, w - fm.stringWidth(m_text) - GAP), (h - fm.getHeight()) / 2 + fm.getAscent());
        }
    }
}
