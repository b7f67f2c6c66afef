/*
 * Draws the EPR band with JFreeChart's DeviationRenderer, with lines and shapes off. initialise
 * converts the plot's EprDataset through toDataset into an IntervalXYDataset and keeps it.
 * drawItem then draws from that kept copy instead of the dataset the plot passes, since
 * EprDataset's own X and Y accessors return 0. findRangeBounds returns null so the renderer adds
 * nothing to axis auto-ranging, and a single pass is drawn.
 */
package com.ib.chart.feature.epr;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import jutils.ErrorLog;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CrosshairState;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.DeviationRenderer;
import org.jfree.chart.renderer.xy.XYItemRendererState;
import org.jfree.data.Range;
import org.jfree.data.xy.IntervalXYDataset;
import org.jfree.data.xy.XYDataset;

class EprDeviationRenderer
      extends DeviationRenderer
{
  /**
   * Interval copy built in initialise and read by every drawItem call of the same rendering.
   */
  private IntervalXYDataset dataset;

  @Override public Range findRangeBounds(XYDataset dataset)
  {
    return null;
  }

  EprDeviationRenderer() { super(false, false); }

  @Override public int getPassCount() { return 1; }

  @Override public XYItemRendererState initialise(
      Graphics2D g2,
      Rectangle2D dataArea,
      XYPlot plot,
      XYDataset dataset,
      PlotRenderingInfo info)
  {
    // With any other dataset type, a warning is logged and the copy from the previous rendering
    // stays in use; before the first rendering that copy is null.
    if (!EprFeature.bypass && dataset instanceof EprDataset) {
      this.dataset = ((EprDataset) dataset).toDataset();
    } else {
      ErrorLog.warn("Wrong dataset type: " + dataset);
    }
    return super.initialise(
        g2,
        dataArea,
        plot,
        dataset,
        info);
  }

  @Override public void drawItem(
    Graphics2D g2,
    XYItemRendererState state,
    Rectangle2D dataArea,
    PlotRenderingInfo info,
    XYPlot plot,
    ValueAxis domainAxis,
    ValueAxis rangeAxis,
    XYDataset dataset,
    int series,
    int item,
    CrosshairState crosshairState,
    int pass)
  {
    // Draws from this.dataset, not the dataset argument, so the interval values come from the
    // copy.
    super.drawItem(
        g2,
        state,
        dataArea,
        info,
        plot,
        domainAxis,
        rangeAxis,
        this.dataset,
        series,
        item,
        crosshairState,
        pass);
  }
}
