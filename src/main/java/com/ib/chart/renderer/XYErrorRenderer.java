package com.ib.chart.renderer;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Sets;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Set;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.EntityCollection;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.data.xy.IntervalXYDataset;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.RectangleEdge;

@DontObfuscate
public class XYErrorRenderer extends SelectedXYLineAndShapeRenderer
{
  /**
   * When true, an interval with just one known end is still drawn.
   */
  private boolean	partialInterval;


  /**
   * Override this to return the appropriate renderer for the series/item.
   */
  protected IntervalRenderer getDomainDelegate(XYPlot plot, XYDataset dataset, int series, int item)
  { return IntervalRenderers.NONE; }

  /**
   * Returning NONE or null draws no range bars.
   */
  protected IntervalRenderer getRangeDelegate(XYPlot plot, XYDataset dataset, int series, int item)
  { return IntervalRenderers.NONE; }

  /**
   * A change event fires only when the flag actually changes.
   */
  public void drawPartialInterval(boolean pi)
  { if (partialInterval != pi) { partialInterval = pi; fireChangeEvent(); } }

  @Override
  public void drawItem(final Graphics2D g2, XYItemRendererState st, final Rectangle2D dataArea, PlotRenderingInfo info,
    final XYPlot plot, final ValueAxis domainAxis, final ValueAxis rangeAxis, final XYDataset dataset,
    final int series, final int item, CrosshairState crosshairState, final int pass)
  {
    // Bars are drawn only in the first pass, before the super call, so the item's line and shape
    // paint over them. Other datasets and hidden items get only the normal drawing.
    if (pass == 0 && dataset instanceof IntervalXYDataset && getItemVisible(series, item))
    {
      IntervalXYDataset intrDataset = (IntervalXYDataset)dataset;
      PlotOrientation orient = plot.getOrientation();

      g2.setPaint(getItemPaint(series, item));

      // Entities are only collected when rendering info is supplied.
      EntityCollection ec = info != null ? info.getOwner().getEntityCollection() : null;

      // draw the X error line(s)
      IntervalRenderer xdelegate = getDomainDelegate(plot, dataset, series, item);
      if (xdelegate != null && xdelegate != IntervalRenderers.NONE)
      {
        RectangleEdge domainAxisEdge = plot.getDomainAxisEdge();
        double startXValue = intrDataset.getStartXValue(series, item);
        double endXValue = intrDataset.getEndXValue(series, item);
        double yValue = intrDataset.getYValue(series, item);

        // A NaN end marks that side of the interval as missing.
        boolean has_lower = !Double.isNaN(startXValue), has_upper = !Double.isNaN(endXValue);

        // unless partial intervals are allowed, both ends are needed to draw
        if ((has_lower && has_upper) || (partialInterval && (has_lower || has_upper)))
        {
          double X = intrDataset.getXValue(series, item);
          double AX = domainAxis.valueToJava2D(X, dataArea, domainAxisEdge);

          double s = domainAxis.valueToJava2D(startXValue, dataArea, domainAxisEdge);
          double e = domainAxis.valueToJava2D(endXValue, dataArea, domainAxisEdge);

          double ay = rangeAxis.valueToJava2D(yValue, dataArea, plot.getRangeAxisEdge());

          boolean horiz = orient == PlotOrientation.HORIZONTAL;
          Set<Shape> shapes = Sets.newHashSet(2);
          if (has_lower && has_upper)
          {
            shapes.add(xdelegate.draw(g2, ay, s, e, horiz));
            // The delegate is called once from each end with the ends swapped. The shapes go into
            // a set, so equal shapes are kept once.
            shapes.add(xdelegate.draw(g2, ay, e, s, horiz));
          }
          else if (!Double.isNaN(X))
          {
            // The missing end maps to NaN, so this interval runs from the known end to the item's
            // own X. Nothing is drawn when X itself is NaN.
            shapes.add(xdelegate.draw(g2, ay, s, AX, horiz));
            shapes.add(xdelegate.draw(g2, ay, e, AX, horiz));
          }
          addEntities(dataArea, dataset, series, item, ec, shapes);
        }
      }

      // draw the Y error line(s)
      xdelegate = getRangeDelegate(plot, dataset, series, item);
      if (xdelegate != null && xdelegate != IntervalRenderers.NONE)
      {
        RectangleEdge rangeAxisEdge = plot.getRangeAxisEdge();
        double startYValue = intrDataset.getStartYValue(series, item);
        double endYValue = intrDataset.getEndYValue(series, item);
        double xValue = intrDataset.getXValue(series, item);

        boolean has_lower = !Double.isNaN(startYValue), has_upper = !Double.isNaN(endYValue);

        // unless partial intervals are allowed, both ends are needed to draw
        if ((has_lower && has_upper) || (partialInterval && (has_lower || has_upper)))
        {
          double yValue = intrDataset.getYValue(series, item);
          double AY = rangeAxis.valueToJava2D(yValue, dataArea, rangeAxisEdge);

          double s = rangeAxis.valueToJava2D(startYValue, dataArea, rangeAxisEdge);
          double e = rangeAxis.valueToJava2D(endYValue, dataArea, rangeAxisEdge);

          double x = domainAxis.valueToJava2D(xValue, dataArea, plot.getDomainAxisEdge());

          // A range interval runs along the range axis, which is vertical only in a VERTICAL plot.
          // The domain interval uses the opposite test.
          boolean horiz = orient == PlotOrientation.VERTICAL;
          Set<Shape> shapes = Sets.newHashSet(2);
          if (has_lower && has_upper)
          {
            shapes.add(xdelegate.draw(g2, x, s, e, horiz));
            shapes.add(xdelegate.draw(g2, x, e, s, horiz));
          }
          else
          {
            // Only known ends are drawn. When Y is NaN, each end collapses onto itself rather than
            // reaching to the item.
            if (has_lower) shapes.add(xdelegate.draw(g2, x, s, !Double.isNaN(yValue) ? AY : s, horiz));
            if (has_upper) shapes.add(xdelegate.draw(g2, x, e, !Double.isNaN(yValue) ? AY : e, horiz));
          }

          addEntities(dataArea, dataset, series, item, ec, shapes);
        }
      }
    }

    // finish with conventional drawing for lines and shapes
    super.drawItem(g2, st, dataArea, info, plot, domainAxis, rangeAxis, dataset, series, item, crosshairState, pass);
  }

  private void addEntities(Rectangle2D dataArea, XYDataset dataset, int series, int item, EntityCollection ec, Set<Shape> shapes)
  {
    // Null shapes and shapes outside the data area get no entity. The shape is the hotspot, so no
    // entity point is given.
    if (ec != null) for (Shape s : shapes) if (s != null && dataArea.intersects(s.getBounds2D()))
      addEntity(ec, s, dataset, series, item, Double.NaN, Double.NaN);
  }

  /** A shape renderer for error interval bars */
  @DontObfuscate
  public interface IntervalRenderer
  {
  	/** draws the shape
  	 * @param g		graphics to draw into
  	 * @param y		position of the item across the interval
  	 * @param a		is one side of the interval in X/Y coordinates depending on {@code vert}
  	 * @param b		is the other side of the interval in X/Y coordinates depending on {@code vert}
  	 * @param vert	true to draw in vertical interval or horizontal if false
  	 * @return the shape drawn, can be null if it cannot be represented by a shape
  	 */
  	public Shape draw(Graphics2D g, double y, double a, double b, boolean vert);
  }

  /** The interval renderers for error bars: none, or a plain line in the current paint and stroke. */
  @DontObfuscate
  public enum IntervalRenderers implements IntervalRenderer
  {
    /** Draws nothing */
    NONE
    {
      @Override public Shape draw(Graphics2D g, double y, double a, double b, boolean vert) { return null; }
    },
    /** Draws a line from one side of the interval to the other */
    LINE
    {
      @Override public Shape draw(Graphics2D g, double y, double a, double b, boolean vert)
      {
        Line2D line = vert ? new Line2D.Double(y, a, y, b) : new Line2D.Double(a, y, b, y);
        g.draw(line);
        return line;
      }
    }
  }
}
