/*
 * Receives per-conid dlv values for a global model and hands them, with this callback, to the
 * session's submit. Later it builds one DlvSegment per entry, updates the target cash map with
 * them, and lets the session proceed with the client, model and callback it was given.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jclient.AccountsNlv;
import jclient.MarketDataContract;

import jfa.models.Model;

/**
 * Receives the dlvs of a global model and passes the resolved segments on to the owning session.
 */
class DlvCallback implements DlvListener {

  final AccountSpec account;
  final Map            positions;
  final CashMap        target;
  final AccountsNlv    client;
  final Model          model;
  final Callback       callback;
  final AccountSession owner;

  
  DlvCallback(AccountSession owner, AccountSpec account, Map positions, CashMap target, AccountsNlv client, Model model, Callback callback) {
    super();
    this.owner = owner;
    this.account = account;
    this.positions = positions;
    this.target = target;
    this.client = client;
    this.model = model;
    this.callback = callback;
  }

  @Override
  public void onDlvsReceived(final Map<Integer, Double> dlvs) {
    owner.log("Model-" + owner.getName() + "Dlvs received for global model " + account);
    // Only the logging runs on the listener's thread; the dlvs go to the session's submit wrapped
    // in a DlvResolveTask.
    owner.submit(new DlvResolveTask(this, dlvs));
  }

  private void applyDlvs(final Map<Integer, Double> dlvs) {
    owner.log("Dlvs resloved for global model " + account);

    List<DlvSegment> dlvedSegments = new ArrayList<>();
    for (Map.Entry<Integer, Double> e : dlvs.entrySet()) {
      // Only the key is used here: each conid picks its contract from the positions map. A conid
      // absent from positions yields a null contract for its segment.
      MarketDataContract contract = (MarketDataContract) positions.get(e.getKey());
      dlvedSegments.add(new DlvSegment(account, contract));
      if (Builder.flag)
        return;
    }

    // The target is updated with every segment before proceed, so the session continues with the
    // updated cash map.
    target.update(dlvedSegments);

    AccountSession.proceed(owner, client, target, model, callback);
  }

  /**
   * Static entry into the private applyDlvs for other classes in the package.
   */
  static void resolve(DlvCallback callback, Map dlvs) {
    callback.applyDlvs(dlvs);
  }

}
