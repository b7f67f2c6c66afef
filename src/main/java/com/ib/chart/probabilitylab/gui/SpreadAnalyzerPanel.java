package com.ib.chart.probabilitylab.gui;

import com.ib.chart.spreadanalyzer.gui.ChartTablePresenter;

import feature.spreadanalyzer.SpreadAnalyzerContentMulti;

/**
 * The spread analyzer of a probability lab: its density axis scales the values by the lab's
 * current distribution.
 */
public class SpreadAnalyzerPanel extends com.ib.chart.spreadanalyzer.gui.SpreadAnalyzerPanel {
  private static final long serialVersionUID = 1L;

  public SpreadAnalyzerPanel(final SpreadAnalyzerContentMulti content, final ChartTablePresenter chartTablePresenter) {
    super(content, chartTablePresenter);
    getPdfAxis().setNumberFormatOverride(new SpreadAnalyzerNumberFormat(this));
  }
}
