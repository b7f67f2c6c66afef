/*
 * Observer that writes each transporter notification to the log. Rejections are logged with
 * request id, contract and reason. Ready price sets are logged as a bracketed list of contract
 * ids. Closing volatilities are logged as the keys of the volume map only.
 */
package zentalix;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.LogWriter;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import calvarel.ia.TheoreticalPriceSet;

//-----------------------------------------------------------------------------
/** A {@link PscanTransporterObserverITF} that logs the notifications it receives. */
class PscanLogObserver implements PscanTransporterObserverITF
{
  final PscanTransporter delegate;

  PscanLogObserver(final PscanTransporter delegate) { this.delegate = delegate; }

  @Override
  public void onTPSRejected(final PscanTransporterITF.PscanServerType serverType,
                            final String          reqId,
                            final ContractID      conId,
                            final String          reason)
  {
    LogWriter.Info(delegate, serverType, "PScan rejected", reqId, conId, reason);
  }

  @Override
  public void onTPSReady(PscanTransporterITF.PscanServerType serverType,
                         final String           reqId,
                         final List<TheoreticalPriceSet> tpsSets)
  {
    StringBuilder sb = new StringBuilder();
    sb.append('[').append(' ');
    for (TheoreticalPriceSet tps : tpsSets)
    {
      sb.append(tps.getConid());
      sb.append(",");
    }
    // Drops the trailing comma. With two sets "a" and "b" the text "[ a,b," becomes "[ a,b]". With
    // an empty list it drops the space after the bracket instead, giving "[]".
    sb.setLength(sb.length()-1);
    sb.append("]");
    LogWriter.Info(delegate, serverType, "PScan ready", reqId, sb.toString());
  }

  @Override
  public void onClosingVolReady(PscanTransporterITF.PscanServerType type, Map<ContractID, Double> volumes)
  {
    // Logs with the observer itself as the source, not the transporter, and leaves out the
    // volatility values.
    LogWriter.Info(this, "ClosingVolReady", Arrays.toString(volumes.keySet().toArray()));
  }
}
