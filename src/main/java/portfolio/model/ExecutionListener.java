/*
 * Adapts account events to a callback: the event code and the account are ignored, and only the
 * execution report is passed on.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;

import jclient.AccountListener;

import jfix.ExecutionReport;

class ExecutionListener implements AccountListener {

  final AccountSpecFetcher owner;
  final Callback callback;

  ExecutionListener(AccountSpecFetcher owner, Callback callback) {
    super();
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onEvent(int event, AccountSpec account, ExecutionReport v) {
    callback.execute(v);
  }

}
