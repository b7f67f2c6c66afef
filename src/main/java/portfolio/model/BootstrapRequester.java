/*
 * Fetches account model snapshots on request: the spec goes into a SnapshotRequest with false as
 * its flag and is sent to the app's snapshot service, and the reply comes back through a
 * ForwardingCallback.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import jalrotor.models.Callback;

import jfix.ModelAccounts;

import jutils.Requester;

class BootstrapRequester implements Requester<AccountSpec, ModelAccounts>
{
  final ModelManager owner;
  
  BootstrapRequester(ModelManager owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void request(AccountSpec params, Callback<ModelAccounts> callback)
  {
    SnapshotRequest sr = new SnapshotRequest(params, false);
    ModelManager.getAppContext().getAccountServices().getSnapshots().request(sr, new ForwardingCallback(this, callback));
  }
}
