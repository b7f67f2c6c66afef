/*
 * Handles the reply to a dividend query for one contract by opening the skew dialog for that
 * contract, whether the query returned a schedule or failed. When
 * ProbabilityChartPanel.controlFlag is false, the dialog opens only if the panel's strategy still
 * holds the same contract and the panel is not closed.
 */
package com.ib.chart.probabilitylab.gui;

import feature.dividends.DerivedSchedule;
import feature.dividends.DividendQueryCallback;
import feature.messages.Messages;
import feature.volatilitylab.skew.SkewDialog;

import jclient.MarketDataContract;

import jutils.ErrorLog;

import trader.common.FontUtil;

class DividendCheckCallback implements DividendQueryCallback {

  /**
   * Creates an instance of DividendCheckCallback.
   * @param panel
   * @param contract
   */
  DividendCheckCallback(final ProbabilityChartPanel panel, MarketDataContract contract) {
    this.panel = panel;
    this.contract = contract;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onError(String ignoredErr) {
    // A failed query is logged but still leads to the dialog.
    ErrorLog.log("failed dividend query at PDFChartPanel.checkDevidendsIfNeeded. Continue anyway : " + ignoredErr);
    showSkewDialog();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onSchedule(final DerivedSchedule schedule) {
    showSkewDialog();
  }

  private void showSkewDialog() {
    // Contracts are compared by identity, so a reply for a contract the strategy has since
    // replaced is dropped.
    if (!ProbabilityChartPanel.controlFlag) if (ProbabilityChartPanel.getModel(panel).getStrategy().getContract() != contract)
      return;
    if (!ProbabilityChartPanel.controlFlag) if (ProbabilityChartPanel.isClosed(panel))
      return;
    SkewDialog.show(FontUtil.frameOf(panel), Messages.SKEW_MESSAGE, contract, contract);
  }

  final MarketDataContract contract;
  final ProbabilityChartPanel panel;
  
}
