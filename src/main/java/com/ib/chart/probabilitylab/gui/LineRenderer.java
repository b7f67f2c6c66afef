package com.ib.chart.probabilitylab.gui;

import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;

/**
 * A way to draw the probability curves that the user can choose for the chart.
 */
class LineRenderer extends XYLineAndShapeRenderer {
  private static final long serialVersionUID = 1L;
}
