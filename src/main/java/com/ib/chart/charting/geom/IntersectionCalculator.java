package com.ib.chart.charting.geom;

import java.awt.geom.Point2D;

/**
 * Where two line segments cross: the first from (x1, y1) to (x2, y2), the second from (x3, y3) to
 * (x4, y4). The crossing may lie up to the tolerance, in the units of the coordinates, beyond
 * their ends, so that segments meeting at a shared end point still cross.
 */
public final class IntersectionCalculator {

    private IntersectionCalculator() {
    }

    /** The crossing of the segments, null when they are parallel or do not cross. */
    public static Point2D findIntersection(double x1, double y1, double x2, double y2, double x3, double y3, double x4,
            double y4, double tolerance) {
        double dx1 = x2 - x1;
        double dy1 = y2 - y1;
        double dx2 = x4 - x3;
        double dy2 = y4 - y3;
        double denominator = dx1 * dy2 - dy1 * dx2;
        if (denominator == 0) {
            return null;
        }
        double t = ((x3 - x1) * dy2 - (y3 - y1) * dx2) / denominator;
        double u = ((x3 - x1) * dy1 - (y3 - y1) * dx1) / denominator;
        if (!within(t, Math.hypot(dx1, dy1), tolerance) || !within(u, Math.hypot(dx2, dy2), tolerance)) {
            return null;
        }
        return new Point2D.Double(x1 + t * dx1, y1 + t * dy1);
    }

    /** The same as findIntersection. */
    public static Point2D intersect(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4,
            double tolerance) {
        return findIntersection(x1, y1, x2, y2, x3, y3, x4, y4, tolerance);
    }

    /** Whether the position along a segment of the length lies on it, give or take the tolerance. */
    private static boolean within(double position, double length, double tolerance) {
        double slack = length == 0 ? 0 : tolerance / length;
        return position >= -slack && position <= 1 + slack;
    }
}
