/*
 * Fetches holder data for one market data session and hands it to waiting listeners. Callers
 * register with addListener and call refresh, which announces loading and subscribes this object
 * to the fundamentals data manager for the OWNERSHIP type of the session's source. The data
 * manager calls back through onUpdate or onMessageUpdate, which set the shared loaded flag, holder
 * data and status text, then deliver the result. Each delivery empties the listener list, so a
 * listener hears one result per registration, and every step stamps lastUpdate through touch.
 */
package cybezo.financials;

import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.FundamentalsListener;
import feature.company.fundamentals.data.insiderinst.InsiderInstitutionData;
import feature.company.fundamentals.types.FundamentalsType;

import java.util.ArrayList;
import java.util.Collection;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.ContractKey;

import jutils.thread.ClosableTask;

public class CompanyFinancialsLoader implements FundamentalsListener, ClosableTask {

  private final static String dataMissingText = "Data missing";

  private final Collection<CompanyFinancialsListener> listeners = new ArrayList<>();
  private final int key;
  private final MarketDataContract session;
  /**
   * Set once an ownership result or any message arrives and never reset here, so later refresh
   * calls redeliver the stored result instead of subscribing again.
   */
  private volatile boolean loaded = false;

  private InsiderInstitutionData holderData = InsiderInstitutionData.DEFAULT;
  private String statusText = "";
  private long lastUpdate;

  @Override
  public Comparable getKey() {
    return this.key;
  }

  private ContractKey getSource() {
    return MarketDataContract.isDisconnected(session) ? ContractKey.EMPTY : session.getSessionSource();
  }

  @Override
  public long getTimestamp() {
    // Reports the current time while any listener still waits, and the last touch time once none
    // do.
    return hasListeners() ? System.currentTimeMillis() : lastUpdate;
  }

  private static AppContext getClientInstance() {
    return AppContext.getInstance();
  }

  public CompanyFinancialsLoader(final MarketDataContract session) {
    this.session = session;
    this.key = this.session.getSessionId();
    touch();
  }

  @Override
  public void onClose() { }

  public void addListener(CompanyFinancialsListener listener) {
    touch();
    synchronized (listeners) {
      listeners.add(listener);
    }
    // A listener added after loading is served at once; because notifyListeners clears the list,
    // it and any other waiting listeners get the result and are removed.
    if (loaded) {
      notifyListeners();
    } else {
      listener.onDataLoading();
    }
  }

  private boolean hasListeners() {
    boolean flag;
    synchronized (listeners) {
      flag = listeners.size() > 0;
    }
    return flag;
  }

  private void notifyListeners() {
    final Collection<CompanyFinancialsListener> copyListeners = new ArrayList<>();
    // Listeners are called outside the lock on a snapshot, so a callback that calls addListener
    // does not change the collection being iterated.
    synchronized (listeners) {
      copyListeners.addAll(listeners);
      listeners.clear();
    }
    for (CompanyFinancialsListener listener : copyListeners) {
      // Non-empty holder data wins; otherwise the listener gets the status text, which is either
      // the message from handleMessage or the missing-data text.
      if (!InsiderInstitutionData.isEmpty(holderData)) {
        listener.onDataLoaded(session, holderData);
      } else {
        listener.onDataLoaded(session, statusText);
      }
    }
  }

  private void notifyLoading() {
    final Collection<CompanyFinancialsListener> copyListeners = new ArrayList<>();
    synchronized (listeners) {
      copyListeners.addAll(listeners);
    }
    for (CompanyFinancialsListener listener : copyListeners) {
      listener.onDataLoading();
    }
  }

  public void refresh() {
    if (loaded) {
      notifyListeners();
    } else {
      notifyLoading();
      subscribe();
    }
  }

  private void subscribe() {
    touch();
    getClientInstance().getFundamentalsService().getDataManager().subscribe(getSource(), FundamentalsType.OWNERSHIP, this);
  }

  @Override
  public void onUpdate(final ContractKey source, final FundamentalsType type, final FundamentalsData data) {
    handleUpdate(source, type, data);
  }

  @Override
  public void onMessageUpdate(final ContractKey source, final FundamentalsType type, final String message) {
    handleMessage(source, type, message);
  }

  private void touch() {
    lastUpdate = System.currentTimeMillis();
  }

  @Override
  public void handleUpdate(final ContractKey source, final FundamentalsType type, final FundamentalsData data) {
    touch();
    // Before loading, only an OWNERSHIP update produces a result; other types are dropped without
    // notifying. Holder data absent from the update is rebuilt from the source value and the
    // update's id, and if that also gives null the status becomes the missing-data text.
    if (!loaded) {
      if (FundamentalsType.OWNERSHIP == type) {
        InsiderInstitutionData resolved = data.getHolderData();
        if (resolved == null) {
          resolved = InsiderInstitutionData.of(source.getValue(), data.getId());
        }
        if (resolved == null) {
          statusText = dataMissingText;
        } else {
          holderData = resolved;
          statusText = null;
        }
        loaded = true;
        notifyListeners();
      }
    } else {
      // Once loaded, later updates leave the stored result as it is and only redeliver it to
      // listeners currently waiting.
      notifyListeners();
    }
  }

  @Override
  public void handleMessage(final ContractKey source, final FundamentalsType type, final String message) {
    touch();
    // Any message, whatever its type, ends loading with the message as the status text.
    statusText = message;
    loaded = true;
    notifyListeners();
  }

}
