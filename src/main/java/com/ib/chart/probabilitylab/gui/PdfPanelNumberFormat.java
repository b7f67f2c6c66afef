package com.ib.chart.probabilitylab.gui;

import feature.probabilitylab.model.PdfSessionState;

/**
 * Reads the model from the given PdfPanel on every format call, so scaling follows that model's
 * current distribution.
 */
class PdfPanelNumberFormat extends PdfNumberFormat {

  /**
   * Creates an instance of PdfPanelNumberFormat.
   * @param owner
   */
  PdfPanelNumberFormat(final PdfPanel owner) {
    this.owner = owner;
  }

  /** {@inheritDoc} */
  @Override
  public PdfSessionState getModel() {
    return PdfPanel.getModel(owner);
  }
  
  final PdfPanel owner;
  
}
