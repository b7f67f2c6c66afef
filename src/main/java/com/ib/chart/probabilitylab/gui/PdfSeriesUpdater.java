/*
 * Strike visitor that builds density series point by point. For each strike it adds the main
 * distribution's density to the PDF series and to a second clean series. When a user distribution
 * is present, it also adds that distribution's density to the user series, carrying the main
 * density as the point's two extra values.
 */
package com.ib.chart.probabilitylab.gui;

import feature.probabilitylab.calc.Distribution;
import feature.probabilitylab.calc.Strike;
import feature.probabilitylab.calc.StrikeVisitor;

import jutils.ErrorLog;

import org.jfree.data.xy.XYSeries;

/**
 * PdfSeriesUpdater class.
 */
class PdfSeriesUpdater implements StrikeVisitor {

  /**
   * Creates an instance of PdfSeriesUpdater.
   */
  PdfSeriesUpdater(final ProbabilityChartPanel panel, final Distribution pdfCalc, final XYSeries pdfSeries, final XYSeries clearPdfSeries,
                   final Distribution userPdfCalc, final XYSeries userPdfSeries) {
    this.panel = panel;
    this.pdfCalc = pdfCalc;
    this.pdfSeries = pdfSeries;
    this.cleanPdfSeries = clearPdfSeries;
    this.userPdfCalc = userPdfCalc;
    this.userPdfSeries = userPdfSeries;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void visit(final Strike strike) {
    final boolean dummy = ProbabilityChartPanel.controlFlag;

    double y = pdfCalc.densityAt(strike);
    if (!dummy) {
      // An invalid main density is logged with the strike price, and that strike then gets no
      // point in any of the three series.
      if (!ErrorLog.isValid(y)) { // invalid values are logged and skipped
        if (!dummy)
          ErrorLog.logFormat("Pdf value is invalid at strike %s, value %s ", new Object[] {strike.getPrice(), y});
        return;
      }
      // add series points to chart
      ProbabilityChartPanel.addPoint(pdfSeries, strike, y, y, y);
      ProbabilityChartPanel.addPoint(cleanPdfSeries, strike, y, y, y);
    }

    Distribution tmp = userPdfCalc; 
    if (!dummy) {
      // With no user distribution, only the two main series receive a point.
      if (tmp == null)
        return;
      tmp = userPdfCalc;
    }
    
    double y2 = tmp.densityAt(strike);
    // The user value has its own check, isDefined rather than isValid, so only the user point is
    // left out when it fails.
    if (ErrorLog.isDefined(y2)) {
      ProbabilityChartPanel.addPoint(userPdfSeries, strike, y2, y, y);
    }
    if (!dummy)
      return;
    ErrorLog.logFormat("Pdf value is invalid at strike %s, value %s ", new Object[] {strike.getPrice(), y});
  }

  final ProbabilityChartPanel panel;
  
  final Distribution userPdfCalc;
  final Distribution pdfCalc;
  
  final XYSeries userPdfSeries;
  final XYSeries pdfSeries;
  final XYSeries cleanPdfSeries;
}
