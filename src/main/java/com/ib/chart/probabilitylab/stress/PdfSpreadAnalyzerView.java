/*
 * Spread analyzer panel hosted by the stress test, which turns each batch of analyzer responses
 * into a pass or fail result for its handler. With guard at zero it first sends a status, then
 * passes only when exactly one response arrives with no rejected positions, no rejected price
 * scans and a non-empty value scan. Every other case sends a failure that names its reason. Reload
 * and show handling do nothing, and the panel reports itself as not standalone.
 */
package com.ib.chart.probabilitylab.stress;

import com.ib.chart.probabilitylab.gui.SpreadAnalyzerPanel;
import com.ib.chart.spreadanalyzer.business.ExpiryRef;
import com.ib.chart.spreadanalyzer.business.SpreadAnalyzerResponse;
import com.ib.chart.spreadanalyzer.gui.ChartTablePresenter;

import feature.spreadanalyzer.SpreadAnalyzerContentMulti;

import java.util.Map;

import obtator.jutils.ExceptionCauses;

class PdfSpreadAnalyzerView extends SpreadAnalyzerPanel {

  /**
   * Creates an instance of PdfSpreadAnalyzerView.
   * @param handler
   * @param content
   * @param chartTablePresenter
   */
   PdfSpreadAnalyzerView(final PdfSpreadAnalyzerStressHandler handler, final SpreadAnalyzerContentMulti content,
                        final ChartTablePresenter chartTablePresenter) {
    super(content, chartTablePresenter);
    this.handler = handler;
  }

  /** {@inheritDoc} */
  @Override
  protected void reload() {
  }

  /** {@inheritDoc} */
  @Override
  protected void onResponses(final SpreadAnalyzerContentMulti content,
                    final Map<ExpiryRef, SpreadAnalyzerResponse> responseMap) {
    // Guard is read once, so the branch below and the later increment both use the same value.
    int guardValue = PdfSpreadAnalyzerStressHandler.guard;
    
    if (guardValue != 0) {
      PdfSpreadAnalyzerStressHandler.sendResult(handler, "Response arrived: ", false);
    }
    else {
      PdfSpreadAnalyzerStressHandler.sendStatus(handler, "Response arrived: ");
      // Check the number of reponses
      if (responseMap.size() == 1) {
        
        // check for rejected contracts and reject price scans
        SpreadAnalyzerResponse response = responseMap.values().iterator().next();
        if (response.getRejectedPositions().isEmpty()) {
          if (response.getScanResult().getRejectedPricescans().isEmpty()) {
            // Empty rejection lists are not enough on their own: an empty value scan still fails.
            if (response.getScanResult().getValueScan().size() != 0)
              PdfSpreadAnalyzerStressHandler.sendResult(handler, "success (price scan data received)", true);
            else
              PdfSpreadAnalyzerStressHandler.sendResult(handler, "fail (With none-specific scan results)", false);
          }
          else PdfSpreadAnalyzerStressHandler.sendResult(handler, "fail (Has Rejected Price Scans)", false);
        } 
        else PdfSpreadAnalyzerStressHandler.sendResult(handler, "fail (has rejected contracts)", false);
      } 
      else {
        // Both zero responses and responses for several expiries end up here.
        PdfSpreadAnalyzerStressHandler.sendResult(handler, "fail (unexpected scan results)", false);
      }
    }
    
    // A non-zero exception counter sets guard to one above the value read on entry, which sends
    // later responses to the failure branch.
    if (ExceptionCauses.counter != 0) 
      PdfSpreadAnalyzerStressHandler.guard = guardValue + 1;
  }

  @Override
  protected void onShowing(boolean showing) {
    // do nothing as hosted in test framework
  }

  /** {@inheritDoc} */
  @Override
  protected boolean isStandalone() {
    return false;
  }
  
  final PdfSpreadAnalyzerStressHandler handler;
}
