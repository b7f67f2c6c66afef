package com.ib.chart.probabilitylab.gui;

import feature.probabilitylab.model.PdfSessionState;

/**
 * Reads the model from the given chart panel on every format call, so scaling follows that model's
 * current distribution.
 */
class PdfPanelNumberFormat extends PdfNumberFormat {

  /**
   * Creates an instance of PdfPanelNumberFormat.
   * @param owner
   */
  PdfPanelNumberFormat(final ProbabilityChartPanel owner) {
    this.owner = owner;
  }

  /** {@inheritDoc} */
  @Override
  public PdfSessionState getModel() {
    return ProbabilityChartPanel.getModel(owner);
  }
  
  final ProbabilityChartPanel owner;
  
}
