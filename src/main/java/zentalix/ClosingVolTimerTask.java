/*
 * TimerTask that, when it fires, calls requestClosingVols on its owning PscanTransporter with the
 * server type and contract set fixed at construction. This lets the request be scheduled on a
 * java.util.Timer.
 */
package zentalix;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Set;
import java.util.TimerTask;

// ----------------------------------------------------------------------------
/** Timer task that calls requestClosingVols(). */
class ClosingVolTimerTask extends TimerTask
{
  final PscanTransporterITF.PscanServerType      type;
  /**
   * Held by reference, so changes the caller makes to the set before the task fires are part of
   * the request.
   */
  final Set<ContractID>                          contracts;
  final PscanTransporter                         owner;

  ClosingVolTimerTask(final PscanTransporter                        owner,
                      final PscanTransporterITF.PscanServerType     type,
                      final Set<ContractID>                         contracts
                      )
  {
    this.owner     = owner;
    this.type      = type;
    this.contracts = contracts;
  }

  @Override
  public void run()
  {
    owner.requestClosingVols(type, contracts);
  }
}
