/*
 * Runs on the UI executor after the NLV query returns and chooses between continuing the query
 * chain and reporting failure. A non-null map is passed on to
 * AccountQueryCallback.loadAccountPositions. A null map clears the shared dialog reference, logs
 * the failure, runs the completion and closes the dialog.
 */
package trader.rebalance.data;

import feature.configure.panels.generic.ProgressDialog;

import jclient.AccountValuesMap;

import jutils.ErrorLog;

class NlvFailureHandler implements Runnable {

    /**
     * Continues with the positions query, or reports the failed NLV query
     */
    @Override
    public void run() {
        // Checked first, so a cancelled or finished query neither continues nor reports failure.
        if (owner.reference.get() == null)
            return;

        if (accounts != null) {
            AccountQueryCallback.loadAccountPositionsFor(owner, accounts);
            return;
        }

        // Using getAndSet means that if the reference was cleared after the first check, the
        // completion is not run.
        ProgressDialog dlg = (ProgressDialog) owner.reference.getAndSet(null);
        // done or canceled
        if (null == dlg)
            return;

        ErrorLog.log("FARebalanceData: fail to get Account NLV model %s", new Object[]{owner.modelName}); //$NON-NLS-1$

        // The completion runs before the dialog closes.
        owner.onDone.run();
        dlg.close();
    }

    final AccountValuesMap accounts;
    final AccountQueryCallback owner;

    NlvFailureHandler(AccountQueryCallback owner, AccountValuesMap accounts) {
        this.owner = owner;
        this.accounts = accounts;
    }
}
