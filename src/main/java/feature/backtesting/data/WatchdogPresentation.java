package feature.backtesting.data;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.Icon;

/**
 * How the watchdog of an invested partition shows in the rule list: a badge with the number of
 * pending orders and a line on the next rebalance.
 */
public final class WatchdogPresentation {

    private WatchdogPresentation() {
    }

    /**
     * A badge with the number of the partition's pending orders, or null when none are pending.
     */
    public static Icon createIcon(WatchdogData watchdog, Font font, Color color) {
        int count = watchdog.getPendingOrderCount();
        return count > 0 ? new CountIcon(String.valueOf(count), font, color) : null;
    }

    /**
     * The next rebalance date and the number of pending orders, such as
     * "Next rebalance Mar 3, 2024, 2 pending orders".
     */
    public static String describe(WatchdogData watchdog) {
        StringBuilder text = new StringBuilder();
        Date next = watchdog.getNextRebalanceDate();
        if (next != null) {
            text.append("Next rebalance ").append(DateFormat.getDateInstance(DateFormat.MEDIUM).format(next));
        }
        int count = watchdog.getPendingOrderCount();
        if (count > 0) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(count).append(count == 1 ? " pending order" : " pending orders");
        }
        return text.toString();
    }

    /**
     * A text in a round badge.
     */
    private static final class CountIcon implements Icon {
        private final String m_text;
        private final Font m_font;
        private final Color m_color;
        private final int m_size;

        CountIcon(String text, Font font, Color color) {
            m_text = text;
            m_font = font;
            m_color = color;
            m_size = font.getSize() + 4;
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(m_color);
            g2.drawOval(x, y, m_size - 1, m_size - 1);
            g2.setFont(m_font);
            FontMetrics metrics = g2.getFontMetrics();
            g2.drawString(m_text, x + (m_size - metrics.stringWidth(m_text)) / 2,
                    y + (m_size - metrics.getHeight()) / 2 + metrics.getAscent());
            g2.dispose();
        }

        @Override
        public int getIconWidth() {
            return m_size;
        }

        @Override
        public int getIconHeight() {
            return m_size;
        }
    }
}
