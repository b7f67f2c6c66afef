package ia.pnlcurves;

import jalrotor.models.Callback;

import jclient.Contract2;
import jclient.SecDefHandler;

import elrelin.SecDef;

import trader.option.data.ContractPair;

/**
 * Completes a contract pair once the other leg's definition resolves. A reject reports
 * ContractPair.NONE to the callback.
 */
final class ContractSelectionCallback
  extends SecDefHandler
{
  final Callback callback;
  final boolean isFirstLeg;
  final Contract2 contract;
  
  ContractSelectionCallback(Callback paramCallback, boolean paramBoolean, Contract2 paramContract2)
  {
    this.callback = paramCallback;
    this.isFirstLeg = paramBoolean;
    this.contract = paramContract2;
  }
  
  @Override
  public void onReject()
  {
    this.callback.execute(ContractPair.NONE);
  }
  
  @Override
  public void onContractResolved(SecDef paramSecDef)
  {
    Contract2 localContract2 = ContractDefinitionSource.getInstance().getContractFactory().create(paramSecDef);
    // With isFirstLeg set, the resolved contract goes first and the known one second; otherwise
    // the order is reversed.
    ContractPair localPair = this.isFirstLeg ? new ContractPair(localContract2, this.contract) : new ContractPair(this.contract, localContract2);
    this.callback.execute(localPair);
  }
}
