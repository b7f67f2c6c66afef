package portfolio.model;

import jalrotor.models.Callback;

import jclient.AccountsNlv;

/**
 * Builds the portfolio of a model held by several accounts from its global snapshot, valued with
 * the accounts' net liquidation values, and hands it to the listener's callback.
 */
class NlvSnapshotCallback implements Callback<PositionItem> {
    final AccountsNlvListener listener;
    final AccountsNlv nlv;

    NlvSnapshotCallback(AccountsNlvListener listener, AccountsNlv nlv) {
        this.listener = listener;
        this.nlv = nlv;
    }

    @Override
    public void execute(PositionItem snapshot) {
        ModelManager.log("  received global model snapshot %s", snapshot);
        listener.callback.execute(ModelManager.buildModel(listener.modelMgr, listener.accountSpec, nlv, snapshot));
    }
}
