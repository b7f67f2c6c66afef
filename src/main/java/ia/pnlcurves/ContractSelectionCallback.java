/*
 * Handles the answer to a contract definition request by passing a two-contract pair to the
 * callback: the contract built from the resolved definition plus the contract already known, or
 * ContractPair.NONE on rejection.
 */
package ia.pnlcurves;

import jalrotor.models.Callback;

import jclient.MarketDataContract;
import jclient.SecDefHandler;

import elrelin.SecDef;

import trader.option.data.ContractPair;

final class ContractSelectionCallback
  extends SecDefHandler
{
  final Callback callback;
  final boolean isFirstLeg;
  final MarketDataContract contract;
  
  ContractSelectionCallback(Callback callback, boolean isFirstLeg, MarketDataContract contract)
  {
    this.callback = callback;
    this.isFirstLeg = isFirstLeg;
    this.contract = contract;
  }
  
  @Override
  public void onReject()
  {
    this.callback.execute(ContractPair.NONE);
  }
  
  @Override
  public void onContractResolved(SecDef secDef)
  {
    MarketDataContract resolved = ContractDefinitionSource.getInstance().getContractFactory().create(secDef);
    // isFirstLeg puts the resolved contract first and the known one second; otherwise the order is
    // reversed.
    ContractPair pair = this.isFirstLeg ? new ContractPair(resolved, this.contract) : new ContractPair(this.contract, resolved);
    this.callback.execute(pair);
  }
}
