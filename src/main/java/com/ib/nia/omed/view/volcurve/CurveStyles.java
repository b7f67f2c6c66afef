package com.ib.nia.omed.view.volcurve;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.plot.DefaultDrawingSupplier;

/**
 * The paints and shapes of the curves: each overlaid curve has a shape of its own, each series a
 * paint, and two shapes mark the points of the primary and the secondary series.
 */
final class CurveStyles {
    static final Paint BASE_PAINT = Color.GRAY;
    static final Shape PRIMARY_MARKER_SHAPE = new Ellipse2D.Double(-4, -4, 8, 8);
    static final Shape SECONDARY_MARKER_SHAPE = new Rectangle2D.Double(-3, -3, 6, 6);

    private static final Shape[] SHAPES = DefaultDrawingSupplier.createStandardSeriesShapes();
    private static final Paint[] PAINTS = DefaultDrawingSupplier.DEFAULT_PAINT_SEQUENCE;

    private CurveStyles() {
    }

    static Shape getShape(int index) {
        return SHAPES[index % SHAPES.length];
    }

    static Paint getSeriesPaint(int index) {
        return PAINTS[index % PAINTS.length];
    }
}
