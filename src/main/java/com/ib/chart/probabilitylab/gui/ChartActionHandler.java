/*
 * Action that, when fired, applies the renderer fixed at construction to its owning chart panel
 * through ProbabilityChartPanel.applyRenderer; the base class receives the action tag.
 */
package com.ib.chart.probabilitylab.gui;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

class ChartActionHandler extends TaggedActionHandler {

  /**
   * Creates an instance of ChartActionHandler.
   * @param tag
   * @param request
   */
  ChartActionHandler(final ProbabilityChartPanel panel, final ActionTag tag, final LineRenderer request) {
    super(tag);
    this.request = request;
    this.panel = panel;
  }

  /** {@inheritDoc} */
  @Override
  public void onAction(final ActionEvent ignore) {
    // The event is ignored, so every firing applies the same renderer.
    ProbabilityChartPanel.applyRenderer(panel, request);
  }

  final LineRenderer request;
  final ProbabilityChartPanel panel;
}
