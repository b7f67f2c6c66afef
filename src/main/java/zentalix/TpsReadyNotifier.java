/*
 * Runnable that delivers the theoretical price sets answering one request to a transporter's
 * observers. If the transporter is Destroyed, it logs a warning and notifies no one. Otherwise it
 * calls onTPSReady on a copied array of the observers, from the last element to the first.
 */
package zentalix;

import com.ib.jolt.util.LogWriter;

import java.util.List;

import calvarel.ia.TheoreticalPriceSet;

//-----------------------------------------------------------------------------
/** Theoretical prices ready notifier. */
class TpsReadyNotifier implements Runnable
{
  final PscanTransporterITF.PscanServerType serverType;
  final String                   reqId;
  /**
   * The same list instance is passed to each observer, so changes made by one observer are visible
   * to the ones called after it.
   */
  final List<TheoreticalPriceSet>       tpsSets;
  final PscanTransporter                delegate;

  TpsReadyNotifier(final PscanTransporter          delegate,
                   final PscanTransporterITF.PscanServerType serverType,
                   final String                    reqId,
                   final List<TheoreticalPriceSet> tpsSets)
  {
    this.delegate                 = delegate;
    this.serverType               = serverType;
    this.reqId                    = reqId;
    this.tpsSets                  = tpsSets;
  }

  @Override
  public void run()
  {
    if  (PscanTransporter.state(delegate) == PscanTransporter.State.Destroyed)
         LogWriter.Warn(this, "Already destroyed PscanTransporter");
    else
    {
        // Iterating an array copy means observers added or removed during a callback do not affect
        // this pass.
        final Object[] observers = PscanTransporter.observers(delegate).toArray();
        // observers are notified from last to first
        for (int i = observers.length - 1; i >= 0; i--)
          ((PscanTransporterObserverITF) observers[i]).onTPSReady(serverType, reqId, tpsSets);
    }
  }
}
