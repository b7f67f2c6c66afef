/*
 * Draws an image centred horizontally on a domain value, with its bottom edge on the bottom of the
 * plot's data area, whatever y value it holds. draw maps x through the domain axis and shifts it
 * left by half the image width before painting. It then registers a hover entity over the same
 * rectangle, but only when a tooltip or URL is set.
 */
package com.ib.chart.charting.annotations;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.annotations.XYImageAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.RectangleEdge;

public class CenteredImageAnnotation extends XYImageAnnotation {
	
	public CenteredImageAnnotation(double x, Image image) {
		// draw never reads this y value.
		super(x,0.0, image);
	}
	
	@Override
	public void draw(Graphics2D g2, XYPlot plot, Rectangle2D dataArea,
			ValueAxis domainAxis, ValueAxis rangeAxis, int rendererIndex,
			PlotRenderingInfo info) {
		
		PlotOrientation orientation = plot.getOrientation();
    	// valueToJava2D needs the edge the domain axis sits on for the plot's orientation, so that
    	// it can map x into screen space.
    	RectangleEdge edge = Plot.resolveDomainAxisLocation(
    	        plot.getDomainAxisLocation(), orientation);
        float xLocation = (float) domainAxis.valueToJava2D(getX(), dataArea, edge);
        
        int width = getImage().getWidth(null);
        int height = getImage().getHeight(null);
        // The CENTER anchor of a width-by-height rectangle at the origin is (width/2, height/2),
        // so this subtracts half the width. For example, xLocation 100.7 and width 20 give 90.7,
        // truncated to 90.
        int xLeft = (int) (xLocation - (float) RectangleAnchor.coordinates(new Rectangle2D.Double(0d, 0d, width, height), RectangleAnchor.CENTER).getX());
        // The bottom edge sits at the bottom of the data area.
        int yBottom = (int) (dataArea.getMaxY() - height);
        g2.drawImage(getImage(), xLeft, yBottom, null);
        
        String toolTip = this.getToolTipText();
        String url = this.getURL();
        // The entity rectangle is exactly the drawn image's bounds.
        if (toolTip != null || url != null) {
            addEntity(info, new Rectangle2D.Float(xLeft, yBottom, width, height),
                      rendererIndex, toolTip, url);
        }
	}	
}
