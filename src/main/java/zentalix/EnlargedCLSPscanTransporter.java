package zentalix;

import calvarel.ia.TheoreticalPriceSet;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Gets the scans of single contracts from the closing price scan server through a price scan
 * transporter. A registration is answered once: the listener hears of the contract's price set,
 * or of its failure, and registers again for the next one.
 */
public class EnlargedCLSPscanTransporter implements EnlargedCLSPscanTransporterITF, PscanTransporterObserverITF
{
  private final PscanTransporterITF transporter;
  private final Map<ContractID, List<EnlargedCLSPscanTransporterITF$EnlargedCLSPscanListenerITF>> listeners =
      new ConcurrentHashMap<ContractID, List<EnlargedCLSPscanTransporterITF$EnlargedCLSPscanListenerITF>>();
  private final AtomicLong sequence = new AtomicLong();

  public EnlargedCLSPscanTransporter(PscanTransporterITF transporter)
  {
    this.transporter = transporter;
    transporter.addPscanTransporterObserver(this);
  }

  @Override
  public void register(ContractID conid, EnlargedCLSPscanTransporterITF$EnlargedCLSPscanListenerITF listener)
  {
    List<EnlargedCLSPscanTransporterITF$EnlargedCLSPscanListenerITF> list = listeners.get(conid);
    if (list == null)
    {
      listeners.putIfAbsent(conid, new CopyOnWriteArrayList<EnlargedCLSPscanTransporterITF$EnlargedCLSPscanListenerITF>());
      list = listeners.get(conid);
    }
    if (!list.contains(listener))
      list.add(listener);
    transporter.requestTps(PscanTransporterITF$PscanServerType.CLS, "ecls" + sequence.incrementAndGet(),
                           Collections.singleton(conid));
  }

  @Override
  public void onTPSReady(PscanTransporterITF$PscanServerType serverType, String reqId, List<TheoreticalPriceSet> tpsSets)
  {
    if (serverType != PscanTransporterITF$PscanServerType.CLS)
      return;
    for (TheoreticalPriceSet tps : tpsSets)
    {
      List<EnlargedCLSPscanTransporterITF$EnlargedCLSPscanListenerITF> list = listeners.remove(tps.getConid());
      if (list != null)
        for (EnlargedCLSPscanTransporterITF$EnlargedCLSPscanListenerITF listener : list)
          listener.onPriceSet(tps);
    }
  }

  @Override
  public void onTPSRejected(PscanTransporterITF$PscanServerType serverType, String reqId, ContractID conId, String reason)
  {
    if (serverType != PscanTransporterITF$PscanServerType.CLS)
      return;
    List<EnlargedCLSPscanTransporterITF$EnlargedCLSPscanListenerITF> list = listeners.remove(conId);
    if (list != null)
      for (EnlargedCLSPscanTransporterITF$EnlargedCLSPscanListenerITF listener : list)
        listener.onPriceSetFailed(conId);
  }

  @Override
  public void onClosingVolReady(PscanTransporterITF$PscanServerType serverType, Map<ContractID, Double> volumes)
  {
  }

  @Override
  public void destroy()
  {
    transporter.removePscanTransporterObserver(this);
    listeners.clear();
    transporter.destroy();
  }
}
