package feature.probabilitylab;

import jclient.Contract2;

import trader.common.data.ContractCallback;

class BeDataListener implements ContractCallback
{
   final Contract2 listener;
   final ProbabilityLabHandler handler;
   
   BeDataListener(ProbabilityLabHandler handler, Contract2 remoteContract)
   {
      this.handler = handler;
      this.listener = remoteContract;
   }
   
   @Override
   public void onContract(Contract2 remoteContract)
   {
      ProbabilityLabHandler.onContractLoaded(handler, remoteContract);
   }
   
   @Override
   public void onError(String errorMessage)
   {
      // On error, the contract given at construction is reported as loaded, so the handler always
      // receives a contract.
      ProbabilityLabHandler.onContractLoaded(handler, listener);
   }
}
