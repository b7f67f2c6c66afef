/*
 * Ties the PDF number format to one chart panel, so each getModel call reads that panel's current
 * model and the scaling follows any model change.
 */
package com.ib.chart.probabilitylab.gui;

import feature.probabilitylab.model.PdfSessionState;

class ChartPdfNumberFormat extends PdfNumberFormat {

  /**
   * Creates an instance of ChartPdfNumberFormat.
   * @param panel
   */
  ChartPdfNumberFormat(final ProbabilityChartPanel panel) {
    this.panel = panel;
  }

  /** {@inheritDoc} */
  @Override
  public PdfSessionState getModel() {
    return ProbabilityChartPanel.getModel(panel);
  }

  final ProbabilityChartPanel panel;
}
