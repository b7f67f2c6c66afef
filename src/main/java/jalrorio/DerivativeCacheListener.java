/*
 * Receives the outcome of a derivatives cache request for a ComboDataCenter. On success it clears
 * the pending request and stores the cache, both under the data center's lock. It then logs the
 * contract count and passes the contracts to processContracts. On failure it clears the request,
 * logs the failure, tells the data center, and notifies the contract service's listeners.
 */
package jalrorio;

import java.util.Collection;

import feature.derivatives.DerivativeCallback;
import feature.derivatives.DerivativesService;

class DerivativeCacheListener implements DerivativeCallback {
   final ComboDataCenter target;

   DerivativeCacheListener(ComboDataCenter target) {
      this.target = target;
   }

   @Override
   public void onCacheReceived(DerivativesService cache) {
      synchronized (ComboDataCenter.lockOf(target)) {
         ComboDataCenter.resetRequest(target);
         ComboDataCenter.setDerivativeCache(target, cache);
      }
      Collection contracts = cache.getAll();
      jutils.ErrorLog.logDetail("Received DerivativeCache for " + ComboDataCenter.underlyingOf(target) + ", there are " + contracts.size() + " partial contracts.");
      ComboDataCenter.processContracts(target, contracts, true);
   }

   @Override
   public void onFailure(String msg) {
      ComboDataCenter.resetRequest(target);
      jutils.ErrorLog.log("getOrRequestDerivativeCache failed for conid " + ComboDataCenter.conidOf(target) + ", " + msg);
      target.onRequestFailed();
      ComboDataCenter.sessionOf(target).getContractService().getListeners().notifyListeners();
   }
}
