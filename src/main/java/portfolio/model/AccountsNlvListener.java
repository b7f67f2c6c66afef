/*
 * Receives an account's NLV and decides how to build the model. When ModelManager.requiresSnapshot
 * says no snapshot is needed, it builds straight from target data. Otherwise it requests a global
 * model snapshot for the spec, and the work continues in an NlvSnapshotCallback that keeps this
 * NLV and is wrapped by the model manager.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;

import jclient.AccountsNlv;
import jclient.NlvCallback;

class AccountsNlvListener implements NlvCallback {

    final AccountSpec accountSpec;

    final Callback callback;

    final ModelManager modelMgr;

    AccountsNlvListener(ModelManager manager, AccountSpec accountSpec, Callback callback) {
        modelMgr = manager;
        this.accountSpec = accountSpec;
        this.callback = callback;
    }

    @Override
    public void execute(AccountsNlv nlv) {
        ModelManager.log((new StringBuilder()).append("Received AccountsNLV ").append(nlv).toString(), new Object[0]);

        if(!ModelManager.requiresSnapshot(nlv)) {
            ModelManager.log("  building from target data", new Object[0]);
            ModelManager.accessBuildFromTargetData(modelMgr, accountSpec, nlv, callback);
            // Returning here keeps the snapshot request below from also being sent.
            return;
        }

        SnapshotRequest snapshotRequest = new SnapshotRequest(accountSpec, false);
        ModelManager.log((new StringBuilder()).append("  requesting global model snapshot ").append(snapshotRequest).toString(), new Object[0]);
        ModelManager.services().getSnapshotService().request(snapshotRequest, ModelManager.accessWrapCallback(modelMgr, new NlvSnapshotCallback(this, nlv)));
    }
}
