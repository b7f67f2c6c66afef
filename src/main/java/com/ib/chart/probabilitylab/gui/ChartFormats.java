package com.ib.chart.probabilitylab.gui;

import java.text.NumberFormat;

import jutils.NumberFormats;

/**
 * The number formats of the probability charts.
 */
final class ChartFormats {
  /** Probabilities and densities, with up to four decimals. */
  static final NumberFormat VALUE_FORMAT = new NumberFormats("#,##0.####");

  private ChartFormats() {
  }
}
