/*
 * Runnable that records the pass flag with the handler's callback and then hands the message to
 * that callback's fail method, whatever the flag's value.
 */
package com.ib.chart.probabilitylab.stress;

class ResultReporter implements Runnable {

  ResultReporter(PdfSpreadAnalyzerStressHandler owner, boolean pass, String message) {
    this.owner = owner;
    this.pass = pass;
    this.message = message;
  }

  @Override
  public void run() {
    PdfSpreadAnalyzerStressHandler.getCallback(owner).recordNiaResult(pass);
    PdfSpreadAnalyzerStressHandler.getCallback(owner).fail(message);
  }

  final PdfSpreadAnalyzerStressHandler owner;
  final boolean pass;
  final String message;
  
}
