/*
 * Wraps the caller's callback for ComboRequester.flipLegsCombo. Success is passed through
 * unchanged, while errors are logged with the flipped leg set before being forwarded.
 */
package jalrorio.data;

import jclient.MarketDataContract;

import jalrorio.ComboLegsDefinition;

import jutils.ErrorLog;

import trader.common.data.ComboCallback;

/**
 * Forwards the result of a flipped-legs combo request, logging errors.
 */
final class FlippedLegsAcceptor implements ComboCallback {
  final ComboCallback delegate;
  final ComboLegsDefinition legData;

  FlippedLegsAcceptor(ComboCallback delegate, ComboLegsDefinition legData) {
    this.delegate = delegate;
    this.legData = legData;
  }

  @Override
  public void onSuccess(MarketDataContract contract) {
    delegate.onSuccess(contract);
  }

  @Override
  public void onError(String error) {
    // The log line includes legData, the normalized flipped legs, so the failing leg set can be
    // seen.
    ErrorLog.log("Error in requestFlippedLegsCombo(): " + error + "; legData=" + legData);
    delegate.onError(error);
  }

  @Override
  public String toString() {
    // Identifies the wrapper and its delegate in logs.
    return "requestFlippedLegsCombo.ECAcceptor wrapped:" + delegate;
  }
}
