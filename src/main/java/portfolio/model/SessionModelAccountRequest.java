/*
 * Holds its session through a WeakReference, so a pending request does not keep the session
 * reachable. isModelReady turns true once the session is stopped or aborted. describe labels the
 * request with its account and, when ideal, an ideal marker.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import java.lang.ref.WeakReference;

import jclient.AccountRequest;
import jclient.TimedRequest;

/**
 * Request for the account of a model, optionally the ideal one, with a 4 second timeout.
 */
final class SessionModelAccountRequest implements AccountRequest, TimedRequest {

  private final AccountSpec account;
  private final boolean ideal;
  private final WeakReference<AccountSession> owner;
  
  @Override
  public AccountSpec getAccount() {
    return account;
  }

  @Override
  public boolean isIdeal() {
    return ideal;
  }

  @Override
  public String describe() {
    StringBuilder b = new StringBuilder();
    String suffix = "ModelAccountRequest: ";
    if (!Builder.flag) {
      b.append(suffix).append(account);
      suffix = ideal ? " isIdeal" : "";
    }
    return b.append(suffix).toString();
  }

  @Override
  public long getTimeoutMillis() {
    return 4000;
  }

  SessionModelAccountRequest(AccountSession owner, AccountSpec account, boolean ideal) {
    this.owner = new WeakReference<AccountSession>(owner);
    this.account = account;
    this.ideal = ideal;
  }

  @Override
  public boolean isModelReady() {
    AccountSession handler = owner.get();
    // A session that has been garbage collected counts as ready, the same as a stopped or aborted
    // one.
    if (handler == null)
      return true;

    return handler.isStopped() || AccountSession.isAborted(handler);
  }
}
