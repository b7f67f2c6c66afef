package app.altatec.chart;

import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The shapes of the first eight series of a marker plot, each with the larger shape that a selected
 * item is drawn with. Series 0 and 7 are lines; their shape marks a selected point.
 */
enum SeriesShapes {
    LINE(circle(3)),
    CIRCLE(circle(4)),
    SQUARE(square(4)),
    DIAMOND(diamond(5)),
    UP_TRIANGLE(triangle(5, true)),
    DOWN_TRIANGLE(triangle(5, false)),
    HOLLOW_CIRCLE(circle(4)),
    DASHED_LINE(circle(3));

    /** In series order. */
    static final List<SeriesShapes> ALL = Collections.unmodifiableList(Arrays.asList(values()));

    private final Shape m_shape;
    private final Shape m_selectedShape;

    private SeriesShapes(Shape shape) {
        m_shape = shape;
        m_selectedShape = grow(shape);
    }

    Shape getShape() {
        return m_shape;
    }

    Shape getSelectedShape() {
        return m_selectedShape;
    }

    private static Shape circle(double radius) {
        return new Ellipse2D.Double(-radius, -radius, 2 * radius, 2 * radius);
    }

    private static Shape square(double half) {
        return new Rectangle2D.Double(-half, -half, 2 * half, 2 * half);
    }

    private static Shape diamond(int half) {
        return new Polygon(new int[] {0, half, 0, -half}, new int[] {-half, 0, half, 0}, 4);
    }

    private static Shape triangle(int half, boolean up) {
        int tip = up ? -half : half;
        return new Polygon(new int[] {0, half, -half}, new int[] {tip, -tip, -tip}, 3);
    }

    /** The shape scaled by one half about its centre. */
    private static Shape grow(Shape shape) {
        return java.awt.geom.AffineTransform.getScaleInstance(1.5, 1.5).createTransformedShape(shape);
    }
}
