/*
 * Places one disc annotation per registered ball on an XYPlot, stacked at one screen X. Callers
 * add balls, then call draw whenever the crosshair moves. Each draw removes the annotations it
 * added last time, converts each ball's range value to a screen Y and adds new annotations. The
 * balls persist until clear, while the annotations list tracks only what this drawer currently has
 * on the plot.
 */
package com.ib.chart.renderer;

import com.ib.jolt.geom.Rectangles;
import com.ib.jolt.util.DontObfuscate;

import java.awt.Paint;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;
import java.util.List;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.ui.RectangleEdge;

/**
 * Class to draw balls at the crosshair's X position, one for each added ball value.
 */
@DontObfuscate
public class BallDrawer
{
    private final List<Ball> balls = new LinkedList<>();
    /**
     * Remembers exactly which annotations this drawer added, so the next draw removes only those.
     */
    private final List<BallAnnotation> annotations = new LinkedList<>();

    private final XYPlot plot;

    public BallDrawer(XYPlot plot)
    {
        this.plot = plot;
    }

    public void add(Ball ball)
    {
        balls.add(ball);
    }

    public void draw(Rectangle2D dataArea, double crossHairX)
    {
        // Remove old balls
        for (BallAnnotation ballAnnotation : annotations)
        {
            plot.removeAnnotation(ballAnnotation);
        }
        annotations.clear();

        // A NaN crosshair or an X outside the data area leaves no balls, since the old ones are
        // already gone.
        if (Double.isNaN(crossHairX) || !Rectangles.contains(dataArea, crossHairX, dataArea.getCenterY()))
        {
            return;
        }

        ValueAxis valueAxis = plot.getRangeAxis();
        if (valueAxis == null)
        {
            return;
        }
        RectangleEdge edge = plot.getRangeAxisEdge();

        for (Ball ball : balls)
        {
            // The conversion happens here, which is why BallAnnotation can draw without axes.
            double y = valueAxis.valueToJava2D(ball.getValue(), dataArea, edge);
            BallAnnotation ballAnnotation = new BallAnnotation(crossHairX, y, ball.getRadius(), ball.getPaint());
            annotations.add(ballAnnotation);
            plot.addAnnotation(ballAnnotation);
        }
    }

    /**
     * Annotations already on the plot stay until the next draw.
     */
    public void clear()
    {
        balls.clear();
    }

    /**
     * One ball: a value on the range axis, the radius in Java2D units, and the fill paint.
     */
    @DontObfuscate
    public static class Ball
    {
        private final double value;
        private final double radius;
        private final Paint paint;

        public Ball(double value, double radius, Paint paint)
        {
            this.value = value;
            this.radius = radius;
            this.paint = paint;
        }

        public double getValue()
        {
            return value;
        }

        public double getRadius()
        {
            return radius;
        }

        public Paint getPaint()
        {
            return paint;
        }
    }
}
