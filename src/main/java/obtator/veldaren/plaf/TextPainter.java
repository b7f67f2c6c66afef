package obtator.veldaren.plaf;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.util.Map;

/**
 * Draws text with the desktop's font smoothing, when the desktop has any.
 */
public final class TextPainter {
    private TextPainter() {
    }

    /** True when the desktop gives text rendering hints, so text is drawn smoothed. */
    public static boolean isEnabled() {
        return desktopHints() != null;
    }

    public static void drawString(Graphics g, String text, int x, int y) {
        if (text == null)
            return;
        Map<?, ?> hints = desktopHints();
        if (hints != null && g instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D) g;
            RenderingHints old = g2.getRenderingHints();
            g2.addRenderingHints(hints);
            g2.drawString(text, x, y);
            g2.setRenderingHints(old);
        } else {
            g.drawString(text, x, y);
        }
    }

    /** Draws the outline of a rounded rectangle in the current color, smoothed. */
    public static void paintCorners(Graphics2D g2d, int x, int y, int w, int h, int arc) {
        Object old = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.drawRoundRect(x, y, w - 1, h - 1, arc, arc);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, old);
    }

    private static Map<?, ?> desktopHints() {
        try {
            return (Map<?, ?>) Toolkit.getDefaultToolkit().getDesktopProperty("awt.font.desktophints");
        } catch (RuntimeException e) {
            return null;
        }
    }
}
