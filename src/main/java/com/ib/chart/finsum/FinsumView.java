package com.ib.chart.finsum;

import javax.swing.JLayeredPane;

import org.jfree.chart.ChartPanel;

/**
 * The chart panel with the layer of summary markers over it; both fill the view.
 */
public class FinsumView extends JLayeredPane
{
  private static final long serialVersionUID = 1L;

  private final ChartPanel chartPanel;
  private final FinsumOverlay overlay;

  FinsumView(ChartPanel chartPanel, FinsumOverlay overlay)
  {
    this.chartPanel = chartPanel;
    this.overlay = overlay;
    add(chartPanel, JLayeredPane.DEFAULT_LAYER);
    add(overlay, JLayeredPane.PALETTE_LAYER);
  }

  FinsumOverlay overlay()
  {
    return overlay;
  }

  @Override public void doLayout()
  {
    chartPanel.setBounds(0, 0, getWidth(), getHeight());
    overlay.setBounds(0, 0, getWidth(), getHeight());
  }
}
