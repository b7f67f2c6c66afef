package com.ib.chart.charting.geom;

import java.awt.geom.Rectangle2D;

/**
 * Copies of rectangles, so that a caller may change them without changing the original.
 */
public final class GeomUtil {

    private GeomUtil() {
    }

    /** A new rectangle with the bounds of the given one. */
    public static Rectangle2D copyOf(Rectangle2D rect) {
        return new Rectangle2D.Double(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /** The rectangle moved to the given top left corner, its size kept; it is the one given. */
    public static Rectangle2D withLocation(Rectangle2D rect, double x, double y) {
        rect.setRect(x, y, rect.getWidth(), rect.getHeight());
        return rect;
    }
}
