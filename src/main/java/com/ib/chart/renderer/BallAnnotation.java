/*
 * Fills a solid disc on the plot at a fixed Java2D position, ignoring the axes and data area, so
 * callers must pass screen coordinates that are already converted.
 */
package com.ib.chart.renderer;

import com.ib.jolt.util.DontObfuscate;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

@DontObfuscate
public class BallAnnotation implements XYAnnotation
{
    private final double radius;
    private final double x;
    private final double y;
    private final Paint paint;

    public BallAnnotation(double x, double y, double radius, Paint paint)
    {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.paint = paint;
    }

    @Override
    public void draw(Graphics2D g2d, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis, ValueAxis rangeAxis, int rendererIndex, PlotRenderingInfo info)
    {
        // The bounding box is centred on (x, y) with side 2*radius, e.g. x=100, y=50, radius=4
        // gives a box at (96, 46) sized 8 by 8.
        Ellipse2D ball = new Ellipse2D.Double(x - radius, y - radius, 2*radius, 2*radius);
        g2d.setPaint(paint);
        g2d.fill(ball);
    }
}
