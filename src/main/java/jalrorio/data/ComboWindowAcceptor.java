/*
 * Callback registered on a pending leg-contract request by ComboUtils.sendComboEc. It sends the
 * held order through the shared client whether resolution succeeds or fails. On success it first
 * sets the resolved contract as the order's second contract and records it against the combo's
 * conid in the contract cache.
 */
package jalrorio.data;

import java.awt.Window;

import jclient.MarketDataContract;
import jclient.ComboOrderRequest;
import jclient.ComboSource;

import trader.common.data.ComboCallback;

/**
 * Sends the combo request once the leg contract has been resolved or failed.
 */
final class ComboWindowAcceptor implements ComboCallback {
  final ComboSource request;
  final ComboOrderRequest comboRequest;
  final Window window;
  final ComboFactory factory;
  final MarketDataContract combo;

  ComboWindowAcceptor(ComboSource request, ComboOrderRequest comboRequest, Window window, ComboFactory factory, MarketDataContract combo) {
    this.request = request;
    this.comboRequest = comboRequest;
    this.window = window;
    this.factory = factory;
    this.combo = combo;
  }

  @Override
  public void onError(String error) {
    // On failure the order is still sent, without a second contract set here.
    ComboUtils.getSharedClient().sendCombo(request, comboRequest, ComboUtils.wrapWindowCopy(window), factory);
  }

  @Override
  public void onSuccess(MarketDataContract contract) {
    // The order must carry the second contract before sendCombo, because the order object is what
    // gets sent.
    comboRequest.setSecond(contract.getConid());
    ComboUtils.getSharedClient().getEcManager().getContractCache().record(combo.getConid(), contract.getConid());
    ComboUtils.getSharedClient().sendCombo(request, comboRequest, ComboUtils.wrapWindowCopy(window), factory);
  }
}
