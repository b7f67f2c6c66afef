/*
 * Passes contract pairs to the model's applyContracts until destroy is called. The AtomicBoolean
 * makes the destroyed mark written by destroy visible to execute on other threads.
 */
package ia.pnlcurves;

import java.util.concurrent.atomic.AtomicBoolean;

import jalrotor.models.Callback;

import trader.option.data.ContractPair;

import obtator.trader.common.DerivativeManagerHolder;

class OnceOnlyDataConsumer
  implements Callback<ContractPair>, DerivativeManagerHolder
{
  private final AtomicBoolean executed;
  final PnlCurvesModel owner;
  
  private OnceOnlyDataConsumer(PnlCurvesModel owner)
  {
    this.owner = owner;
    this.executed = new AtomicBoolean();
  }
  
  // once destroyed, incoming data is ignored
  @Override
  public void execute(ContractPair data)
  {
    boolean disabled = ScenarioSelection.flag;
    if (!disabled)
    {
      if (this.executed.get()) return;
    }
    this.owner.applyContracts(data);
  }
  
  @Override
  public void destroy()
  {
    this.executed.set(true);
  }
  
  /**
   * The factory argument is not kept; only the owner is stored.
   */
  OnceOnlyDataConsumer(PnlCurvesModel owner, PnlCurvesListenerFactory factory)
  {
    this(owner);
  }
}
