/*
 * Draws a JFreeChart deviation band with lines and no shapes, filling the band with a vertical
 * gradient that runs from startColor at the top of the data area to endColor at its bottom. The
 * gradient is rebuilt on each initialise, so it follows the current size of the data area.
 */
package com.ib.chart.charting.rendering;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.DeviationRenderer;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.data.xy.XYDataset;

public class GradientDeviationRenderer extends DeviationRenderer {

    private final Color startColor;
    private final Color endColor;
    
    public GradientDeviationRenderer(Color startColor, Color endColor) {
        super(true, false);
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public XYItemRendererState initialise(Graphics2D g2, Rectangle2D dataArea
            , XYPlot plot, XYDataset dataset, PlotRenderingInfo info)
    {
        // Set before the superclass initialise so the fill paint already matches this data area
        // when the pass starts.
        setGradientFill(dataArea);
        return super.initialise(g2, dataArea, plot, dataset, info);
    }
    
    private void setGradientFill(Rectangle2D dataArea) {
        // Both points use x = 0, so the color changes only vertically; passing false to
        // setBaseFillPaint means no change event is sent for this paint update.
        setBaseFillPaint(new GradientPaint(0f, (float)dataArea.getMinY(), startColor
            , 0f, (float) dataArea.getMaxY(), endColor), false);
        
    }
}
