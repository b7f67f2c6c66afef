/*
 * Receives price-scan service responses and turns the one for its own request into a
 * PriceScanResult for the caller's callback.
 */
package ia.pnlcurves;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Map;

import jalrotor.models.Callback;
import psagg.PricescanRequestIf;
import psagg.PricescanResponseIf;

import calvarel.ia.TheoreticalPriceSet;

class PriceScanResponseHandler implements PricescanResponseIf {

  final PriceScanRequester requester;
  final PriceScanRequest request;
  final PriceScanParams params;
  final Callback resultCallback;

  PriceScanResponseHandler(PriceScanRequester requester,
      PriceScanRequest request, PriceScanParams params,
      Callback resultCallback) {
    this.requester = requester;
    this.request = request;
    this.params = params;
    this.resultCallback = resultCallback;
  }

  @Override
  public void onPriceScanReady(PricescanRequestIf req,
      Map<ContractID, TheoreticalPriceSet> results,
      Map<ContractID, String> messages) {
    // Compared by reference, so responses for any other request sharing this handler are ignored.
    if (req != this.request) {
      return;
    }
    // The position's conid is the key for both the results map and the messages map.
    ContractID conid = new ContractID(params.getPosition().getConid());
    TheoreticalPriceSet priceSet = results.get(conid);

    // A price set takes precedence; the result then carries no message.
    if (priceSet != null) {
      resultCallback.execute(new PriceScanResult(params, priceSet, null));
      return;
    }
    // With no price set and no messages at all, the callback is never called, and the caller
    // receives nothing for this request.
    if (messages.isEmpty()) {
      return;
    }
    String message = messages.get(conid);
    // The message may be null when the messages map holds entries only for other conids; the
    // result then has neither a price set nor a message.
    resultCallback.execute(new PriceScanResult(params, null, message));
  }

  /**
   * Cancellation triggers no callback.
   */
  @Override
  public void onRequestCancelled(PricescanRequestIf req) {
  }

}
