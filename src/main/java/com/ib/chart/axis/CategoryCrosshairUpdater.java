package com.ib.chart.axis;

import com.ib.jolt.util.DontObfuscate;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.plot.CategoryPlot;

/**
 * Makes a tracking category axis track the category nearest to the mouse, and no category once the
 * mouse leaves the data area. Register it as both a mouse and a chart mouse listener of the panel.
 */
@DontObfuscate
public class CategoryCrosshairUpdater extends MouseAdapter implements ChartMouseListener
{
  private CategoryTracker tracker;

  @Override public void chartMouseClicked(ChartMouseEvent event) { }

  @Override public void chartMouseMoved(ChartMouseEvent event)
  {
    MouseEvent trigger = event.getTrigger();
    if(event.getChart() == null || !(event.getChart().getPlot() instanceof CategoryPlot)
      || !(trigger.getSource() instanceof ChartPanel))
      return;
    CategoryPlot plot = (CategoryPlot)event.getChart().getPlot();
    CategoryAxis axis = plot.getDomainAxis();
    if(!(axis instanceof CategoryTracker))
      return;
    if(tracker != null && tracker != axis)
      tracker.category().set(null);
    tracker = (CategoryTracker)axis;

    ChartPanel panel = (ChartPanel)trigger.getSource();
    ChartRenderingInfo info = panel.getChartRenderingInfo();
    Rectangle2D dataArea = info == null ? null : info.getPlotInfo().getDataArea();
    Point2D point = panel.translateScreenToJava2D(trigger.getPoint());
    List<?> categories = plot.getCategories();
    if(dataArea == null || categories == null || categories.isEmpty() || !dataArea.contains(point))
    {
      tracker.category().set(null);
      return;
    }
    Comparable nearest = null;
    double distance = Double.MAX_VALUE;
    for(int i = 0, count = categories.size(); i < count; i++)
    {
      double middle = axis.getCategoryMiddle(i, count, dataArea, plot.getDomainAxisEdge());
      double d = Math.abs(middle - point.getX());
      if(d < distance)
      {
        distance = d;
        nearest = (Comparable)categories.get(i);
      }
    }
    tracker.category().set(nearest);
  }

  @Override public void mouseExited(MouseEvent e)
  {
    if(tracker != null)
      tracker.category().set(null);
  }
}
