/*
 * Paints the dimming layer of MessageOverlayPane. It fills its whole area with half-transparent
 * black and, when the pane has a non-empty message, draws that message in white at 14 point on a
 * dark grey box near the centre.
 */
package feature.spreadscanner;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;

import jutils.ErrorLog;

import obtator.veldaren.plaf.TextPainter;

class OverlayPanel extends JPanel {

    final MessageOverlayPane overlay;

    OverlayPanel(MessageOverlayPane overlay) {
        this.overlay = overlay;
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(new Color(0, 0, 0, 0x80));
        g.fillRect(0, 0, getWidth(), getHeight());

        String message = overlay.getMessage();
        if (!ErrorLog.isEmpty(message)) {
            Graphics2D g2d = (Graphics2D) g;
            Rectangle bounds = getBounds();
            Font messableFont = getFont().deriveFont(14.0f);
            g2d.setFont(messableFont);

            FontMetrics metrics = g2d.getFontMetrics();
            // x centres the text horizontally. y is the baseline, set half the font size above the
            // vertical centre: a 100-pixel-high panel at 14 point gives (100 - 14) / 2 = 43.
            int x = (bounds.width - metrics.stringWidth(message)) / 2;
            int y = (bounds.height - messableFont.getSize()) / 2;

            g2d.setColor(Color.DARK_GRAY);
            // The box starts one font size above the baseline and extends 10 pixels below it, with
            // 5 pixels of padding on each side, so it sits behind the glyphs.
            g2d.fillRect(x - 5, y - messableFont.getSize(), metrics.stringWidth(message) + 10, messableFont.getSize() + 10);

            g2d.setColor(Color.WHITE);
            TextPainter.drawString(g2d, message, x, y);
        }
    }
}
