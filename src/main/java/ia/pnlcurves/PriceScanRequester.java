/*
 * Singleton that builds a PriceScanRequest from the params and pairs it with a response handler
 * tied to that exact request and the caller's callback. It then submits both to the price-scan
 * service under the given client id.
 */
package ia.pnlcurves;

import elradex.PriceScanService;
import elradex.RiskNavServices;

import jalrotor.models.Callback;

/**
 * Requests price scans for a single position.
 */
class PriceScanRequester {

  private static final PriceScanRequester INSTANCE = new PriceScanRequester();

  private static final double DEFAULT_SCALE = 2.0;

  public static PriceScanRequester getInstance() {
    return INSTANCE;
  }

  public void requestPriceScan(RiskNavServices.IaClientId clientId, PriceScanParams params,
      Callback<PriceScanResult> resultCallback) {
    // A new request object is built on every call; the handler matches responses by identity, so
    // each call receives only its own results.
    PriceScanRequest request = new PriceScanRequest(params);
    PriceScanResponseHandler responseCallback = new PriceScanResponseHandler(this,
        request, params, resultCallback);
    PriceScanService.requestPriceScan(clientId, request, responseCallback);
  }

}
