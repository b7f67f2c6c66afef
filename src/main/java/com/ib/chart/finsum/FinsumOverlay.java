package com.ib.chart.finsum;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;
import org.jfree.ui.RectangleEdge;

/**
 * Draws a marker at the bottom of the data area at the date of each summary. It takes no mouse
 * events, which go on to the chart below it.
 */
class FinsumOverlay extends JComponent
{
  private static final long serialVersionUID = 1L;
  private static final int MARKER_SIZE = 5;

  private final ChartPanel chartPanel;
  private final XYPlot plot;
  private final List<Point> markers = new ArrayList<Point>();

  FinsumOverlay(ChartPanel chartPanel, XYPlot plot)
  {
    this.chartPanel = chartPanel;
    this.plot = plot;
    setOpaque(false);
  }

  /**
   * Places the markers of the items that fall in the data area; the areas are in the chart's
   * drawing space, either may still be unknown.
   */
  void layout(Rectangle2D dataArea, Rectangle2D chartArea, List<FinsumItem> items)
  {
    markers.clear();
    if (dataArea != null) {
      Rectangle2D bounds = chartArea != null ? chartArea : dataArea;
      for (FinsumItem item : items) {
        double x = plot.getDomainAxis().valueToJava2D(item.getDate(), dataArea, RectangleEdge.BOTTOM);
        if (x >= dataArea.getMinX() && x <= dataArea.getMaxX()
            && (chartArea == null || bounds.contains(x, dataArea.getMaxY()))) {
          markers.add(chartPanel.translateJava2DToScreen(new Point2D.Double(x, dataArea.getMaxY())));
        }
      }
    }
    repaint();
  }

  @Override public boolean contains(int x, int y)
  {
    return false;
  }

  @Override protected void paintComponent(Graphics g)
  {
    g.setColor(Color.ORANGE);
    for (Point p : markers) {
      g.fillPolygon(new int[] { p.x - MARKER_SIZE, p.x + MARKER_SIZE, p.x },
          new int[] { p.y, p.y, p.y - MARKER_SIZE }, 3);
    }
  }
}
