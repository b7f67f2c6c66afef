/*
 * Runnable that reports one rejected contract of a request, with its reason, to a transporter's
 * observers. It checks the transporter's state first. If the transporter is Destroyed, it only
 * logs a warning. Otherwise it calls onTPSRejected on a copied array of the observers, from the
 * last element to the first.
 */
package zentalix;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.LogWriter;

//-----------------------------------------------------------------------------
// Theoretical price set rejected notifier.
class TpsRejectedNotifier implements Runnable
{
 final PscanTransporterITF.PscanServerType serverType;
 final String                   reqId;
 final ContractID               conId;
 final String                   reason;
 final PscanTransporter         delegate;

 TpsRejectedNotifier(final PscanTransporter          delegate,
                  final PscanTransporterITF.PscanServerType serverType,
                  final String                    reqId,
                  final ContractID                conId,
                  final String                    reason)
 {
   this.delegate                 = delegate;
   this.serverType               = serverType;
   this.reqId                    = reqId;
   this.conId                    = conId;
   this.reason                   = reason;
 }

 @Override
 public void run()
 {
   if  (PscanTransporter.state(delegate) == PscanTransporter.State.Destroyed)
        LogWriter.Warn(this, "Already destroyed PscanTransporter");
   else
   {
       // The array copy fixes the set of observers for this pass, even if a callback changes the
       // observer collection.
       final Object[] observers = PscanTransporter.observers(delegate).toArray();
       // observers are notified from last to first
       for (int i = observers.length - 1; i >= 0; i--)
         ((PscanTransporterObserverITF) observers[i]).onTPSRejected(serverType, reqId, conId, reason);
   }
 }
}
