package zentalix;

import calvarel.ia.TheoreticalPriceSet;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Gets the scans of single contracts from the closing price scan server through a price scan
 * transporter. A registration is answered once: the listener hears of the contract's price set,
 * or of its failure, and registers again for the next one, which is asked for a minute after the
 * last. A contract is asked for once for all the listeners that wait for it. An unregistered
 * listener hears no more of the contract: its waiting request and its next one are dropped, and
 * a later registration is asked for at once.
 */
public class EnlargedCLSPscanTransporter implements EnlargedCLSPscanTransporterITF, PscanTransporterObserverITF
{
  private static final long REFRESH_MILLIS = 60000L;

  private final PscanTransporterITF transporter;
  private final Map<ContractID, List<EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF>> listeners =
      new ConcurrentHashMap<ContractID, List<EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF>>();
  private final AtomicLong sequence = new AtomicLong();
  private final Map<EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF, Map<ContractID, Long>> answered =
      Collections.synchronizedMap(new WeakHashMap<EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF, Map<ContractID, Long>>());
  private final Timer timer = new Timer("EnlargedCLSPscan-refresh", true);
  private final Map<EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF, Map<ContractID, TimerTask>> next =
      new WeakHashMap<EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF, Map<ContractID, TimerTask>>();

  public EnlargedCLSPscanTransporter(PscanTransporterITF transporter)
  {
    this.transporter = transporter;
    transporter.addPscanTransporterObserver(this);
  }

  @Override
  public synchronized void register(final ContractID conid, final EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF listener)
  {
    Map<ContractID, Long> times = answered.get(listener);
    Long last = times == null ? null : times.get(conid);
    long wait = last == null ? 0 : last.longValue() + REFRESH_MILLIS - System.currentTimeMillis();
    if (wait <= 0)
    {
      subscribe(conid, listener);
      return;
    }
    TimerTask task = new TimerTask() {
      @Override public void run() { subscribeWhenNext(conid, listener, this); }
    };
    nextOf(listener).put(conid, task);
    timer.schedule(task, wait);
  }

  @Override
  public synchronized void unregister(ContractID conid, EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF listener)
  {
    List<EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF> list = listeners.get(conid);
    if (list != null)
      list.remove(listener);
    Map<ContractID, TimerTask> tasks = next.get(listener);
    TimerTask task = tasks == null ? null : tasks.remove(conid);
    if (task != null)
      task.cancel();
    Map<ContractID, Long> times = answered.get(listener);
    if (times != null)
      times.remove(conid);
  }

  private Map<ContractID, TimerTask> nextOf(EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF listener)
  {
    Map<ContractID, TimerTask> tasks = next.get(listener);
    if (tasks == null)
      next.put(listener, tasks = new HashMap<ContractID, TimerTask>());
    return tasks;
  }

  /** The task asks for the contract unless it was unregistered or registered again since. */
  private synchronized void subscribeWhenNext(ContractID conid, EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF listener,
                                              TimerTask task)
  {
    if (nextOf(listener).remove(conid, task))
      subscribe(conid, listener);
  }

  private void subscribe(ContractID conid, EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF listener)
  {
    List<EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF> list = listeners.get(conid);
    if (list == null)
    {
      listeners.putIfAbsent(conid, new CopyOnWriteArrayList<EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF>());
      list = listeners.get(conid);
    }
    boolean waiting = !list.isEmpty();
    if (!list.contains(listener))
      list.add(listener);
    if (!waiting)
      transporter.requestTps(PscanTransporterITF.PscanServerType.CLS, "ecls" + sequence.incrementAndGet(),
                             Collections.singleton(conid));
  }

  @Override
  public synchronized void onTPSReady(PscanTransporterITF.PscanServerType serverType, String reqId, List<TheoreticalPriceSet> tpsSets)
  {
    if (serverType != PscanTransporterITF.PscanServerType.CLS)
      return;
    for (TheoreticalPriceSet tps : tpsSets)
    {
      List<EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF> list = listeners.remove(tps.getConid());
      if (list != null)
        for (EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF listener : list)
        {
          answered(listener, tps.getConid());
          listener.onPriceSet(tps);
        }
    }
  }

  @Override
  public synchronized void onTPSRejected(PscanTransporterITF.PscanServerType serverType, String reqId, ContractID conId, String reason)
  {
    if (serverType != PscanTransporterITF.PscanServerType.CLS)
      return;
    List<EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF> list = listeners.remove(conId);
    if (list != null)
      for (EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF listener : list)
      {
        answered(listener, conId);
        listener.onPriceSetFailed(conId);
      }
  }

  private void answered(EnlargedCLSPscanTransporterITF.EnlargedCLSPscanListenerITF listener, ContractID conid)
  {
    synchronized (answered)
    {
      Map<ContractID, Long> times = answered.get(listener);
      if (times == null)
      {
        times = new ConcurrentHashMap<ContractID, Long>();
        answered.put(listener, times);
      }
      times.put(conid, Long.valueOf(System.currentTimeMillis()));
    }
  }

  @Override
  public void onClosingVolReady(PscanTransporterITF.PscanServerType serverType, Map<ContractID, Double> volumes)
  {
  }

  @Override
  public void destroy()
  {
    transporter.removePscanTransporterObserver(this);
    timer.cancel();
    listeners.clear();
    transporter.destroy();
  }
}
