/*
 * Runnable that delivers a map of closing volatilities for one server type to the observers of a
 * PscanTransporter. It first checks the transporter's state. If the transporter is Destroyed, it
 * only logs a warning. Otherwise it copies the observer collection into an array and calls
 * onClosingVolReady on each element, from the last to the first.
 */
package zentalix;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.LogWriter;

import java.util.Map;

// ----------------------------------------------------------------------------
// Closing volatility ready notifier.
class ClosingVolNotifier implements Runnable
{
  final PscanTransporterITF.PscanServerType serverType;
  /**
   * The same map instance goes to each observer in turn, so a change one observer makes to it is
   * seen by the observers called after it.
   */
  final Map<ContractID, Double>     volumes;
  final PscanTransporter            delegate;

  ClosingVolNotifier(final PscanTransporter          delegate,
                   final PscanTransporterITF.PscanServerType serverType,
                   final Map<ContractID, Double>   volumes)
  {
    this.delegate                 = delegate;
    this.serverType               = serverType;
    this.volumes                  = volumes;
  }

  @Override
  public void run()
  {
    if  (PscanTransporter.state(delegate) == PscanTransporter.State.Destroyed)
         LogWriter.Warn(this, "Already destroyed PscanTransporter");
    else
    {
        // The loop walks this array copy rather than the collection, so observers added or removed
        // during a callback do not change who is called in this pass.
        final Object[] observers = PscanTransporter.observers(delegate).toArray();
        // observers are notified from last to first
        for (int i = observers.length - 1; i >= 0; i--)
          ((PscanTransporterObserverITF) observers[i]).onClosingVolReady(serverType, volumes);
    }
  }
}
