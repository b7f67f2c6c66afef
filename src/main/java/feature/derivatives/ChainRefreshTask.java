/*
 * Runnable that, once the cache accepts the callback, hands the underlying to the dispatcher: the
 * pending-dispatch path for ALTERNATE product types, the ordinary dispatch for any other type.
 */
package feature.derivatives;

import jfix.InstrumentDetails;

class ChainRefreshTask implements Runnable {
   final DerivativeCallback view;
   final DerivativeDispatcher controller;
   final InstrumentKey underlying;
   final ContractCache filter;

   ChainRefreshTask(DerivativeDispatcher controller, ContractCache filter, DerivativeCallback view, InstrumentKey underlying) {
      this.controller = controller;
      this.filter = filter;
      this.view = view;
      this.underlying = underlying;
   }

   @Override
   public void run() {
      // A rejected callback ends the run with no dispatch of either kind.
      if (!this.filter.accepts(this.view)) {
         return;
      }

      if (this.underlying.getProductType() == InstrumentDetails.ALTERNATE) {
         DerivativeDispatcher.dispatchPending(this.controller, this.underlying);
         return;
      }

      DerivativeDispatcher.dispatch(this.controller, this.underlying);
   }
}
