/*
 * Reports the outcome of a contract load to a ProbabilityLabHandler. A loaded contract is passed
 * on as received; on error, the contract given at construction is passed instead, so the handler
 * hears back either way.
 */
package feature.probabilitylab;

import jclient.MarketDataContract;

import trader.common.data.ContractCallback;

class BeDataListener implements ContractCallback
{
   final MarketDataContract listener;
   final ProbabilityLabHandler handler;
   
   BeDataListener(ProbabilityLabHandler handler, MarketDataContract remoteContract)
   {
      this.handler = handler;
      this.listener = remoteContract;
   }
   
   @Override
   public void onContract(MarketDataContract remoteContract)
   {
      ProbabilityLabHandler.onContractLoaded(handler, remoteContract);
   }
   
   @Override
   public void onError(String errorMessage)
   {
      ProbabilityLabHandler.onContractLoaded(handler, listener);
   }
}
