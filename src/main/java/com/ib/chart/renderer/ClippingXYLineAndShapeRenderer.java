package com.ib.chart.renderer;

import com.ib.jolt.geom.Rectangles;
import com.ib.jolt.util.DontObfuscate;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.RectangleEdge;

/**
 * Draws each line segment cut to the data area, so no part of it is painted outside the plot.
 */
@DontObfuscate
public class ClippingXYLineAndShapeRenderer extends XYLineAndShapeRenderer
{
    /** Creates a new renderer that draws both lines and shapes. */
    public ClippingXYLineAndShapeRenderer()
    {
        super();
    }

    /**
     * Creates a new renderer.
     *
     * @param lines  draw lines?
     * @param shapes  draw shapes?
     */
    public ClippingXYLineAndShapeRenderer(boolean lines, boolean shapes)
    {
        super(lines, shapes);
    }

    /**
     * Draws the primary line, clipped to the data area.
     *
     * @param state the renderer state.
     * @param g2 the graphics device.
     * @param plot the plot.
     * @param dataset the dataset.
     * @param pass the pass.
     * @param series the series index (zero-based).
     * @param item the item index (zero-based).
     * @param domainAxis the domain axis.
     * @param rangeAxis the range axis.
     * @param dataArea the area within which data can be drawn.
     */
    @Override
    protected void drawPrimaryLine(XYItemRendererState state,
                                   Graphics2D g2,
                                   XYPlot plot,
                                   XYDataset dataset,
                                   int pass,
                                   int series,
                                   int item,
                                   ValueAxis domainAxis,
                                   ValueAxis rangeAxis,
                                   Rectangle2D dataArea)
    {
        // Item 0 has no predecessor, so it starts no segment.
        if (item != 0)
        {
            // get the current (x, y) values...
            double x2 = dataset.getXValue(series, item);
            double y2 = dataset.getYValue(series, item);
            if (!Double.isNaN(y2) && !Double.isNaN(x2))
            {
                double x1 = dataset.getXValue(series, item - 1);
                double y1 = dataset.getYValue(series, item - 1);
                if (!Double.isNaN(y1) && !Double.isNaN(x1))
                {
                    // only draw if we have good values
                    RectangleEdge xAxisLocation = plot.getDomainAxisEdge();
                    RectangleEdge yAxisLocation = plot.getRangeAxisEdge();

                    double transX1 = domainAxis.valueToJava2D(x1, dataArea, xAxisLocation);
                    double transY1 = rangeAxis.valueToJava2D(y1, dataArea, yAxisLocation);
                    double transX2 = domainAxis.valueToJava2D(x2, dataArea, xAxisLocation);
                    double transY2 = rangeAxis.valueToJava2D(y2, dataArea, yAxisLocation);
                    // An axis can map a value to NaN; such a segment is skipped entirely.
                    if (Double.isNaN(transX1) || Double.isNaN(transY1) || Double.isNaN(transX2) || Double.isNaN(transY2)) return;

                    PlotOrientation orientation = plot.getOrientation();
                    // With horizontal orientation the domain runs vertically, so the X and Y
                    // screen coordinates are swapped.
                    if (orientation == PlotOrientation.HORIZONTAL)
                    {
                        state.workingLine.setLine(transY1, transX1, transY2, transX2);
                    }
                    else if (orientation == PlotOrientation.VERTICAL)
                    {
                        state.workingLine.setLine(transX1, transY1, transX2, transY2);
                    }
                    // A null result means the whole segment lies outside dataArea.
                    Line2D line = Rectangles.clip(state.workingLine, dataArea);
                    if (line != null)
                    {
                        // The working line keeps the clipped segment, so anything that reads it
                        // afterwards sees only the visible part.
                        state.workingLine.setLine(line);
                        drawFirstPassShape(g2, pass, series, item, line);
                    }
                    else
                    {
                        // the line lies outside the data area, so clear it
                        state.workingLine.setLine(Double.NaN, Double.NaN, Double.NaN, Double.NaN);
                    }
                }
            }
        }
    }
}
