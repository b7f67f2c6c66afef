/*
 * Fills a circle of one paint centred on a point given in Java2D screen coordinates. Because draw
 * ignores the axes and data area, the caller must convert data values first, as AnnotationPlotter
 * does.
 */
package feature.volatilitylab.base;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

/**
 * A simple colored circle
 */
public class CircleAnnotation implements XYAnnotation {
	
	//Point around which the circle is drawn
	private final double x;	
	private final double y;
	private final double radius;	
	private final Paint paint;
	
	
	public CircleAnnotation(double x, double y, double radius, Paint paint) {
		this.x = x;
		this.y = y;
		this.radius = radius;
		this.paint = paint;
	}
	
	@Override
	public void draw(Graphics2D g2, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis, ValueAxis rangeAxis,
			int rendererIndex, PlotRenderingInfo info) {
		// Radius 4 at (50, 20) gives a bounding box starting at (46, 16), with width and height 8.
		double diameter = 2 * radius;
		Ellipse2D shape = new Ellipse2D.Double(x - radius, y - radius, diameter, diameter);
		g2.setPaint(paint);
		g2.fill(shape);
	}

}
