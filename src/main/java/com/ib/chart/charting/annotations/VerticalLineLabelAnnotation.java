package com.ib.chart.charting.annotations;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.annotations.AbstractXYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.ui.RectangleEdge;

public class VerticalLineLabelAnnotation extends AbstractXYAnnotation {
	private final double x;
	private final String label;
	private Font font;
	
	public void setFont(Font font) {
		this.font = font;
	}
	
	public VerticalLineLabelAnnotation(double x, Font displayFont, String label) {
		this.x = x;
		this.label = label;
		font = displayFont;
    }
	
	@Override
	public void draw(Graphics2D g2, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis, ValueAxis rangeAxis, int rendererIndex, PlotRenderingInfo info) {
		PlotOrientation orientation = plot.getOrientation();
    	RectangleEdge edge = Plot.resolveDomainAxisLocation(
    	        plot.getDomainAxisLocation(), orientation);
		float xLocation = (float) domainAxis.valueToJava2D(x, dataArea, edge);

		// get the other save points
		Color colorSave = g2.getColor();
        AffineTransform transformSave = g2.getTransform();
        Font fontSave = g2.getFont();

		// draw the line
		g2.setColor(Color.YELLOW);
		// The line runs from the top to the bottom of the data area in the current graphics coordinates.
		g2.drawLine((int)xLocation, (int)dataArea.getMinY(), (int)xLocation, (int)dataArea.getMaxY());
		
        // Draw the text rotated
		g2.setFont(font);
		int height = ((int) dataArea.getHeight())/2;
		int fontSize = font.getSize()/2;
        // Net effect: drawString(label, 0, v) starts at device point (v, top + 2*height), so
        // fontSize cancels out. With a height of 400, text starts at the data area's bottom just
        // left of the line and reads bottom to top, with glyphs extending leftward.
        g2.translate( -fontSize, height + dataArea.getMinY());
        g2.rotate(-0.5*Math.PI);
        g2.translate( -height, fontSize);
        g2.translate( 0, 0);
        g2.drawString(label, 0, (int) xLocation - 2);
        // The transform must be restored before the tooltip rectangle below, which uses unrotated
        // coordinates.
        g2.setTransform( transformSave );
        
        // set everything back to where we found it
		g2.setColor(colorSave);
		g2.setFont(fontSave);

		// hover over tooltip, if any
		String toolTip = getToolTipText();
		String url = getURL();
		if (toolTip != null || url != null)  {
			// The hotspot is 10 px wide and centred on the line.
			addEntity(info, new Rectangle2D.Float(((int)xLocation - 5), (float) dataArea.getMinY(), (float) 10, (int) dataArea.getHeight()), rendererIndex, toolTip, url);
		}
		
	}
}
