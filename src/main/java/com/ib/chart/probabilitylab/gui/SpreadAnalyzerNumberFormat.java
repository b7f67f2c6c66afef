/*
 * Ties the PDF number format to a spread analyzer panel, reading that panel's model on each
 * getModel call so the scaling follows its current distribution.
 */
package com.ib.chart.probabilitylab.gui;

import feature.probabilitylab.model.PdfSessionState;

class SpreadAnalyzerNumberFormat extends PdfNumberFormat {

  /**
   * Creates an instance of SpreadAnalyzerNumberFormat.
   * @param owner
   */
  SpreadAnalyzerNumberFormat(final SpreadAnalyzerPanel owner) {
    this.owner = owner;
  }

  /** {@inheritDoc} */
  @Override
  public PdfSessionState getModel() {
    return SpreadAnalyzerPanel.getModel(owner);
  }
  
  final SpreadAnalyzerPanel owner;
}
