package feature.probabilitylab;

import jclient.Contract;
import jclient.MarketDataContract;

import trader.common.data.ContractListener;

/**
 * Opens the lab's chart for a contract once its details arrived; on an error the chart opens with
 * the contract as it was.
 */
class ContractDetailsCallback implements ContractListener
{
   final ProbabilityLabHandler handler;
   final Contract position;

   ContractDetailsCallback(ProbabilityLabHandler handler, Contract position)
   {
      this.handler = handler;
      this.position = position;
   }

   @Override
   public void onContract(MarketDataContract contract)
   {
      ProbabilityLabHandler.onContractLoaded(handler, contract);
   }

   @Override
   public void onError(String message)
   {
      ProbabilityLabHandler.onContractLoaded(handler, position);
   }
}
