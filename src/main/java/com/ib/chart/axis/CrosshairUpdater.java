package com.ib.chart.axis;

import com.ib.chart.plot.PlotWithRenderingInfo;
import com.ib.chart.plot.Plots;
import com.ib.jolt.util.DontObfuscate;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.plot.XYPlot;

/**
 * Moves the crosshairs of the XY plot under the mouse to the mouse position, and removes them when
 * the mouse leaves the chart. Register it as both a mouse and a chart mouse listener of the panel.
 */
@DontObfuscate
public class CrosshairUpdater extends MouseAdapter implements ChartMouseListener
{
  private final boolean domain;
  private final boolean range;
  private XYPlot plot;
  private double screenX = Double.NaN;

  /**
   * @param domain whether the domain crosshair follows the mouse
   * @param range whether the range crosshair follows the mouse
   */
  public CrosshairUpdater(boolean domain, boolean range)
  {
    this.domain = domain;
    this.range = range;
  }

  /** Returns the crosshair's x in Java2D space, NaN when there is none. */
  public double screenX() { return screenX; }

  @Override public void chartMouseClicked(ChartMouseEvent event) { }

  @Override public void chartMouseMoved(ChartMouseEvent event)
  {
    MouseEvent trigger = event.getTrigger();
    if(!(trigger.getSource() instanceof ChartPanel))
      return;
    ChartPanel panel = (ChartPanel)trigger.getSource();
    ChartRenderingInfo info = panel.getChartRenderingInfo();
    Point2D point = panel.translateScreenToJava2D(trigger.getPoint());
    PlotWithRenderingInfo found = event.getChart() == null || info == null ? null
      : Plots.findInnermostPlot(event.getChart().getPlot(), info.getPlotInfo(), point);
    Rectangle2D dataArea = found == null ? null : found.getRenderingInfo().getDataArea();
    if(found == null || !(found.getPlot() instanceof XYPlot) || !dataArea.contains(point))
    {
      clear();
      return;
    }
    if(plot != found.getPlot())
      clear();
    plot = (XYPlot)found.getPlot();
    screenX = point.getX();
    if(domain && plot.getDomainAxis() != null)
      plot.setDomainCrosshairValue(plot.getDomainAxis().java2DToValue(point.getX(), dataArea, plot.getDomainAxisEdge()));
    if(range && plot.getRangeAxis() != null)
      plot.setRangeCrosshairValue(plot.getRangeAxis().java2DToValue(point.getY(), dataArea, plot.getRangeAxisEdge()));
  }

  @Override public void mouseExited(MouseEvent e)
  {
    clear();
  }

  private void clear()
  {
    screenX = Double.NaN;
    if(plot == null)
      return;
    if(domain)
      plot.setDomainCrosshairValue(Double.NaN);
    if(range)
      plot.setRangeCrosshairValue(Double.NaN);
    plot = null;
  }
}
