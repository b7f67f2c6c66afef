/*
 * TimerTask that, when it fires, calls requestTps on its owning PscanTransporter with the
 * request's server type, id, expiry, beta, per-contract parameters and range spec, all fixed at
 * construction. This lets a price scan request be scheduled on a java.util.Timer.
 */
package zentalix;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.time.Expiry;

import java.util.Map;
import java.util.TimerTask;

//-----------------------------------------------------------------------------
/** Timer task that calls requestTps(). */
class TpsRequestTimerTask extends TimerTask
{
  final PscanTransporterITF.PscanServerType      type;
  final String                                   reqId;
  final Expiry                                   expiry;
  final Double                                   beta;
  /**
   * Held by reference, so changes to the map before the task fires are part of the request.
   */
  final Map<ContractID, DynPscanParams>     contracts;
  final PscanTransporterITF.DomainRangeSpec      rangeSpec;
  final PscanTransporter                         owner;

  TpsRequestTimerTask(final PscanTransporter                        owner,
                      final PscanTransporterITF.PscanServerType     type,
                      final String                                  reqId,
                      final Expiry                                  expiry,
                      final Double                                  beta,
                      final Map<ContractID, DynPscanParams>    contracts,
                      final PscanTransporterITF.DomainRangeSpec     rangeSpec
                      )
  {
    this.owner     = owner;
    this.type      = type;
    this.reqId     = reqId;
    this.expiry    = expiry;
    this.beta      = beta;
    this.contracts = contracts;
    this.rangeSpec = rangeSpec;
  }

  @Override
  public void run()
  {
    // Uses the overload that takes per-contract DynPscanParams. Any exception from the request
    // propagates out of run to the timer thread.
    owner.requestTps(type, reqId, expiry, beta, contracts, rangeSpec);
  }
}
