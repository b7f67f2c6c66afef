/*
 * Wraps another XY renderer and takes over drawing of domain ValueMarkers, drawing each as a line
 * across the data area and registering a padded hit area around it so the marker gets a tooltip.
 * Other marker types are passed to the superclass. The rendering info captured in initialise is
 * the state that lets marker drawing reach the chart's entity collection, so without an earlier
 * initialise markers are drawn but get no entity.
 */
package com.ib.chart.renderer;

import com.ib.jolt.util.DontObfuscate;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.AbstractXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;

@DontObfuscate
public class MarkerTooltipRenderer extends DelegatingXYItemRenderer
{
    private PlotRenderingInfo info;
    /**
     * Padding in Java2D units added on every side of the marker line to form its hit area.
     */
    private double tolerance = 3.0;

    public double getTolerance()
    {
        return tolerance;
    }

    public void setTolerance(double tolerance)
    {
        this.tolerance = tolerance;
    }

    public MarkerTooltipRenderer(AbstractXYItemRenderer r)
    {
        super(r);
    }

    @Override
    public XYItemRendererState initialise(Graphics2D g2, Rectangle2D dataArea, XYPlot plot, XYDataset dataset, PlotRenderingInfo info)
    {
        // A null info here means later markers are drawn without tooltip entities.
        this.info = info;
        return super.initialise(g2, dataArea, plot, dataset, info);
    }

    @Override
    public void drawDomainMarker(Graphics2D g2, XYPlot plot, ValueAxis domainAxis, Marker marker, Rectangle2D dataArea)
    {
        if (marker instanceof ValueMarker)
        {
            drawDomainValueMarker(g2, plot, domainAxis, (ValueMarker) marker, dataArea);
        }
        else
        {
            super.drawDomainMarker(g2, plot, domainAxis, marker, dataArea);
        }
    }

    private void drawDomainValueMarker(Graphics2D g2, XYPlot plot, ValueAxis domainAxis, ValueMarker marker, Rectangle2D dataArea)
    {
        double value = marker.getValue();
        Range range = domainAxis.getRange();
        // A value outside the axis's current range is neither drawn nor given an entity.
        if (!range.contains(value))
        {
            return;
        }
        double v = domainAxis.valueToJava2D(value, dataArea, plot.getDomainAxisEdge());
        Line2D line = null;
        PlotOrientation orientation = plot.getOrientation();
        // In a horizontal plot the domain axis runs vertically, so the marker is a horizontal line
        // at screen Y v spanning the data area's width; otherwise it is a vertical line at screen
        // X v spanning its height.
        if (orientation == PlotOrientation.HORIZONTAL)
        {
            line = new Line2D.Double(dataArea.getMinX(), v, dataArea.getMaxX(), v);
        }
        else
        {
            line = new Line2D.Double(v, dataArea.getMinY(), v, dataArea.getMaxY());
        }
        // Saved so the marker's alpha does not carry over into later drawing; restored at the end.
        Composite originalComposite = g2.getComposite();
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, marker.getAlpha()));
        g2.setPaint(marker.getPaint());
        g2.setStroke(marker.getStroke());
        g2.draw(line);

        // add an entity around the line so the marker gets a tooltip

        if (info != null)
        {
            EntityCollection entities = info.getOwner().getEntityCollection();
            if (entities != null)
            {
                Rectangle2D bounds = line.getBounds2D();
                double tolerance = getTolerance();
                // A vertical line at x=200 with the default tolerance 3.0 gives a box from x=197
                // to x=203, so the hit area has width even though the line has none.
                bounds.setRect(bounds.getMinX() - tolerance, bounds.getMinY() - tolerance, bounds.getWidth() + 2 * tolerance, bounds.getHeight() + 2 * tolerance);
                // Markers implementing ChartEntityProviderIf build their own entity, such as a
                // selectable one; others get a plain entity whose tooltip is the marker label. A
                // provider returning null adds nothing.
                ChartEntity entity = marker instanceof ChartEntityProviderIf ? ((ChartEntityProviderIf) marker).createEntity(bounds) : new ChartEntity(bounds, marker.getLabel());
                if (entity != null)
                {
                    entities.add(entity);
                }
            }
        }

        g2.setComposite(originalComposite);
    }
}
