/*
 * Static helpers for java.awt geometry: copying, null-tolerant union, containment that includes
 * the right and bottom edges, conversion to Point and Dimension, and clipping a line to a
 * rectangle. clip handles vertical and horizontal lines by clamping coordinates, and moves the end
 * points of sloped lines onto the border through limitLineEndPoint.
 */
package com.ib.jolt.geom;

import com.ib.jolt.util.DontObfuscate;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.Collection;

@DontObfuscate
public class Rectangles {
    
    /**
     * Intersecting a rectangle with itself yields a new rectangle with the same bounds; null stays
     * null.
     */
    public static Rectangle2D copy(Rectangle2D rect) {
    	return rect != null ? rect.createIntersection(rect) : null;
    }
    
    public static Rectangle2D union(Rectangle2D a, Rectangle2D b) {
        if (a == null) return b;
        if (b == null) return a;
        return a.createUnion(b);
    }
    
    /**
     * union skips null elements, and null is returned for a null or empty collection or when every
     * element is null.
     */
    public static Rectangle2D unionAll(Collection<? extends Rectangle2D> rectangles) {
        if (rectangles == null || rectangles.isEmpty()) return null;
        Rectangle2D ret = null;
        for (Rectangle2D rect : rectangles) ret =  union(ret, rect);
        return ret;
    }
    
    public static boolean contains(Rectangle2D rect, Point2D p) {
        return p != null && contains(rect, p.getX(), p.getY());
    }
    
    /**
     * Rectangle2D.contains excludes points on the maxX and maxY edges. This method also accepts
     * points on those edges within the rectangle's extent, so (10, 5) lies in a 0..10 square.
     */
    public static boolean contains(Rectangle2D rect, double x, double y) {
    	if (rect == null) return false;
    	if (rect.contains(x, y)) return true;
    	if (rect.getMaxX() == x) {
    		if (rect.getMinY() > y) return false;
    		if (rect.getMaxY() < y) return false;
    		return true;
    	}
    	if (rect.getMaxY() == y) {
    		if (rect.getMinX() > x) return false;
    		if (rect.getMaxX() < x) return false;
    		return true;
    	}
    	return false;
    }
    
    /**
     * Takes the minX, maxY corner; Point stores it rounded to int.
     */
    public static Point getPoint(Rectangle2D rect) {
        Point pt = new Point();
        pt.setLocation(rect.getMinX(), rect.getMaxY());
        return pt;
    }
    
    public static Dimension getDimension(Rectangle2D rect) {
        Dimension d = new Dimension();
        d.setSize(rect.getWidth(), rect.getHeight());
        return d;
    }
    
    public static RoundRectangle2D round(final Rectangle2D rect, final double arcRadius) {
    	return new RoundRectangle2D.Double(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), arcRadius, arcRadius);
    }
    
    public static void setX(Rectangle2D rect, double x) {
        rect.setRect(x, rect.getY(), rect.getWidth(), rect.getHeight());
    }
    
    public static void setY(Rectangle2D rect, double y) {
        rect.setRect(rect.getX(), y, rect.getWidth(), rect.getHeight());
    }
    
    /**
     * Returns null for a null line or one that misses the rectangle, and returns the line itself
     * when both end points are inside (outcode 0).
     */
    public static Line2D clip(Line2D theLine, Rectangle2D rect) {
    	if (rect == null) return theLine; //cant do anything 
    	if (theLine == null) return null;
    	if (! theLine.intersects( rect)) return null;
        if (rect.outcode(theLine.getP1()) == 0 && rect.outcode(theLine.getP2()) == 0) return theLine;
        Point2D p1 = theLine.getP1();
        Point2D p2 = theLine.getP2();
        if (theLine.getX1() == theLine.getX2()) {
        	p1.setLocation(theLine.getX1(), Math.min(Math.max(theLine.getY1(),rect.getMinY()),rect.getMaxY()));
        	p2.setLocation(theLine.getX2(), Math.min(Math.max(theLine.getY2(),rect.getMinY()),rect.getMaxY()));
        } else if (theLine.getY1() == theLine.getY2()) {
        	p1.setLocation(Math.min(Math.max(theLine.getX1(),rect.getMinX()),rect.getMaxX()), theLine.getY1());
        	p2.setLocation(Math.min(Math.max(theLine.getX2(),rect.getMinX()), rect.getMaxX()), theLine.getY2());
        } else {
            // Vertical and horizontal lines were handled above, so the denominator is non-zero and
            // the slope is finite and non-zero.
            double slope = (theLine.getY2() - theLine.getY1()) / (theLine.getX2() - theLine.getX1());
            limitLineEndPoint(p1, slope, rect);
            limitLineEndPoint(p2, slope, rect);
        }
        return new Line2D.Double(p1, p2);
    }
    
    /**
     * Moves p along the line to the vertical side it crossed, then to the bottom or top side if y
     * is still out of range. Example: with slope 2, p (-1, 0) and rect 0..10, x becomes 0 and y
     * becomes 0 + 2*1 = 2, which is inside.
     */
    private static void limitLineEndPoint(Point2D p, double slope, Rectangle2D rect) {
        if (p.getX() < rect.getMinX()) {
            p.setLocation(rect.getMinX(), p.getY() + slope * (rect.getMinX() - p.getX()));
            if (p.getY() < rect.getMinY()) {
                p.setLocation(p.getX() + (rect.getMinY() - p.getY()) / slope, rect.getMinY());
                return;
            }
        } else
        if (p.getX() > rect.getMaxX()) {
            p.setLocation(rect.getMaxX(), p.getY() + slope * (rect.getMaxX() - p.getX()));
            if (p.getY() < rect.getMinY()) {
                p.setLocation(p.getX() + (rect.getMinY() - p.getY()) / slope, rect.getMinY());
                return;
            }
        } else
        if (p.getY() < rect.getMinY()) {
            p.setLocation(p.getX() + (rect.getMinY() - p.getY()) / slope, rect.getMinY());
            return;
        }
        // Reached after an x clamp that did not return, so a point that ended up past maxY is
        // pulled back along the line.
        if (rect.getMaxY() < p.getY())
            p.setLocation(p.getX() + (rect.getMaxY() - p.getY()) / slope, rect.getMaxY());
    }
    
}
