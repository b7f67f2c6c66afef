package com.ib.chart.axis;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Supplier;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jfree.chart.axis.AxisState;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.text.TextUtilities;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.TextAnchor;

/**
 * Number axis that, besides its regular ticks, draws highlighted data ticks: boxes in a colour of
 * their own with the value's text, placed at the value over the regular tick labels. Labels on a
 * vertical axis are spread so that they do not overlap.
 */
@DontObfuscate
public class HighlightingAxis extends ConstrainedRangeNumberAxis
{
  private static final int PADDING = 2;

  private final List<ColoredTick<?>> dataTicks = new ArrayList<ColoredTick<?>>();
  private final transient Supplier<NumberFormat> defaultFormat = new AxisNumberFormatSupplier(this);
  private NumberFormat highlightFormat;
  private boolean highlightVisible = true;

  public HighlightingAxis()
  {
    this(null);
  }

  public HighlightingAxis(String label)
  {
    super(label);
  }

  /** Returns the format of the data tick texts: the one set, else the axis's own format. */
  public NumberFormat getHighlightFormat()
  {
    return highlightFormat != null ? highlightFormat : defaultFormat.get();
  }

  public void setHighlightFormat(NumberFormat format)
  {
    highlightFormat = format;
  }

  public void setHighlightVisible(boolean visible)
  {
    highlightVisible = visible;
  }

  public void addDataTick(ColoredTick<?> tick)
  {
    dataTicks.add(tick);
  }

  /** Adds a tick at the value, with its text made by the highlight format. */
  public void addDataTick(double value, Paint foreground, Color background)
  {
    addDataTick(new ColoredTick<Double>(value, getHighlightFormat().format(value), foreground, background));
  }

  public void clearDataTicks()
  {
    dataTicks.clear();
  }

  @Override public AxisState draw(Graphics2D g2, double cursor, Rectangle2D plotArea, Rectangle2D dataArea,
    RectangleEdge edge, PlotRenderingInfo plotState)
  {
    AxisState state = super.draw(g2, cursor, plotArea, dataArea, edge, plotState);
    if(highlightVisible && isVisible() && !dataTicks.isEmpty())
      drawDataTicks(g2, cursor, dataArea, edge);
    return state;
  }

  private void drawDataTicks(Graphics2D g2, double cursor, Rectangle2D dataArea, RectangleEdge edge)
  {
    g2.setFont(getTickLabelFont());
    FontMetrics metrics = g2.getFontMetrics();
    List<TickLabel> labels = new ArrayList<TickLabel>(dataTicks.size());
    for(ColoredTick<?> tick : dataTicks)
    {
      if(!(tick.getValue() instanceof Number))
        continue;
      double value = ((Number)tick.getValue()).doubleValue();
      if(Double.isNaN(value) || !getRange().contains(value))
        continue;
      double coord = valueToJava2D(value, dataArea, edge);
      Rectangle2D text = TextUtilities.getTextBounds(tick.getText(), g2, metrics);
      double w = text.getWidth() + 2 * PADDING;
      double h = text.getHeight() + 2 * PADDING;
      double x, y;
      if(edge == RectangleEdge.LEFT)
      {
        x = cursor - w;
        y = coord - h / 2;
      }
      else if(edge == RectangleEdge.RIGHT)
      {
        x = cursor;
        y = coord - h / 2;
      }
      else if(edge == RectangleEdge.TOP)
      {
        x = coord - w / 2;
        y = cursor - h;
      }
      else
      {
        x = coord - w / 2;
        y = cursor;
      }
      Rectangle2D bounds = new Rectangle2D.Double(x, y, w, h);
      float[] anchor = { (float)bounds.getCenterX(), (float)bounds.getCenterY() };
      labels.add(new TickLabel(tick, bounds, coord, anchor, TextAnchor.CENTER));
    }
    if(RectangleEdge.isLeftOrRight(edge))
    {
      Collections.sort(labels, new Comparator<TickLabel>()
      {
        @Override public int compare(TickLabel a, TickLabel b)
        {
          return Double.compare(a.bounds().getMinY(), b.bounds().getMinY());
        }
      });
      new TickLabelLayout(labels, (int)dataArea.getMinY(), (int)dataArea.getMaxY()).layout();
    }
    for(TickLabel label : labels)
    {
      g2.setPaint(label.tick().getBackground());
      g2.fill(label.bounds());
      g2.setPaint(label.tick().getForeground());
      TextUtilities.drawAlignedString(label.tick().getText(), g2, label.anchorPoint()[0], label.anchorPoint()[1],
        label.anchor());
    }
  }
}
