package jclient;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;

/**
 * A round badge of a given diameter, filled with a paint.
 */
public class BadgeShape {
    private final int m_length;
    private final Paint m_paint;

    public BadgeShape(int length, Paint paint) {
        m_length = length;
        m_paint = paint;
    }

    public int getLength() {
        return m_length;
    }

    /** Fills the badge with its top left corner at the point. */
    public void paint(Graphics2D g, int x, int y) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (m_paint != null) {
            g.setPaint(m_paint);
        }
        g.fill(new Ellipse2D.Float(x, y, m_length, m_length));
    }
}
