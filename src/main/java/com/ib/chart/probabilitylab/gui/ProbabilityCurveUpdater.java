package com.ib.chart.probabilitylab.gui;

import feature.probabilitylab.calc.Distribution;
import feature.probabilitylab.calc.ProbabilityCurve;
import feature.probabilitylab.calc.Strike;
import feature.probabilitylab.calc.StrikeVisitor;

import jutils.ErrorLog;

import org.jfree.data.xy.XYSeries;

class ProbabilityCurveUpdater implements StrikeVisitor {

  /**
   * Creates an instance of ProbabilityCurveUpdater.
   */
  ProbabilityCurveUpdater(final ProbabilityChartPanel panel, final ProbabilityCurve cdfCalc, final XYSeries cdfSeries, final Distribution pdfCalc,
                          final XYSeries likelihoodSeries, final Distribution expPdfCalc, final XYSeries weightedAveSeries) {
    // Fields differ from parameters: calcQuery is cdfCalc, calc is pdfCalc, altCalc is expPdfCalc,
    // resultSeries is weightedAveSeries.
    this.panel = panel;
    this.calcQuery = cdfCalc;
    this.series = cdfSeries;
    this.calc = pdfCalc;
    this.calcSeries = likelihoodSeries;
    this.altCalc = expPdfCalc;
    this.resultSeries = weightedAveSeries;
  }

  /** {@inheritDoc} */
  @Override
  public void visit(final Strike strike) {
    final boolean dummy = ProbabilityChartPanel.controlFlag;

    // Add series points to chart.
    double probability = calcQuery.valueAt(strike);
    // An invalid cumulative value is not plotted, but it is still passed as the extra values of
    // the likelihood point.
    if (ErrorLog.isValid(probability)) {
      ProbabilityChartPanel.addPoint(series, strike, probability, probability, probability);
    }

    // If the first distribution is available, add its point.
    Distribution tmp = calc;
    
    if (!dummy) {
      // pdfCalc is optional; when it is null its series is skipped and the visit moves on to the
      // expected distribution.
      if (tmp != null) {
        tmp = calc;
        if (!dummy) {
          double d = tmp.valueAt(strike);
          if (ErrorLog.isValid(d)) {
            ProbabilityChartPanel.addPoint(calcSeries, strike, d, probability, probability);
          }
          tmp = altCalc;
        }
      }
      else {
        tmp = altCalc;
      }
    }
    
    if (!dummy) {
      // Without the expected distribution no weighted-average point is added for this strike.
      if (tmp == null)
        return;
      tmp = altCalc;
    }
    double y1 = tmp.valueAt(strike);
    double y2 = y1;
    if (!dummy) {
      // An invalid expected value ends the visit; otherwise the point's extra values are pdfCalc's
      // base value (the expected value when pdfCalc is absent) and the cumulative curve's base value.
      if (!ErrorLog.isValid(y2))
        return;
      if (calc != null)
        y2 = calc.baseValueAt(strike);
    }
    
    double y3 = calcQuery.baseValueAt(strike);
    
    // Add the alternate series point to chart.
    ProbabilityChartPanel.addPoint(resultSeries, strike, y1, y2, y3);
  }

  final ProbabilityChartPanel panel;
  
  final ProbabilityCurve calcQuery;
  final Distribution calc;
  final Distribution altCalc;
  
  final XYSeries series;
  final XYSeries calcSeries;
  final XYSeries resultSeries;

}
