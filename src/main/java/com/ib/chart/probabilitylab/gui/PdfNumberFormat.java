package com.ib.chart.probabilitylab.gui;

import feature.probabilitylab.model.PdfSessionState;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Number format that scales values by the distribution of the current model.
 */
public abstract class PdfNumberFormat extends NumberFormat {

  /**
   * {@inheritDoc}
   */
  @Override
  public Number parse(final String ignoredSource, ParsePosition ignoredParsePosition) {
    // This format only formats; parsing is not supported.
    throw new UnsupportedOperationException();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StringBuffer format(final long number, final StringBuffer toAppendTo, final FieldPosition pos) {
    // Long values go through the double overload so they are scaled the same way.
    return format((double) number, toAppendTo, pos);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StringBuffer format(double number, final StringBuffer sbuf, FieldPosition pos) {
    final boolean dummy = ProbabilityChartPanel.controlFlag;
    
    // Scale the value when the distribution's mode is 0.
    if ((dummy || getModel() != null) && (dummy || getModel().getStrategy() != null) &&
        (dummy || getModel().getStrategy().getDistribution() != null) &&
        (getModel().getStrategy().getDistribution().getMode() == 0)) {
      // Scaling applies only when the mode is exactly 0; for example 0.25 with scale 4 is
      // formatted as 1.
      number *= getModel().getStrategy().getDistribution().getScale();
    }

    return sbuf.append(ChartFormats.VALUE_FORMAT.format(number));
  }

  /**
   * Returns the model of the owning panel.
   * @return <code>PdfSessionState</code> model container.
   */
  public abstract PdfSessionState getModel();
  
}
