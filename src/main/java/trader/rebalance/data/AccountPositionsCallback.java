/*
 * Receives the position results of the account query chain and stores them on the shared
 * AccountNetLiqData. It then closes the progress dialog and starts the currency-position request.
 * A null dialog reference stops the chain here, and isCancelled reports the same condition to the
 * position service.
 */
package trader.rebalance.data;

import feature.configure.panels.generic.ProgressDialog;

import jclient.AccountPositionsMap;
import jclient.AccountValuesMap;
import jclient.PositionsListener;

import jutils.ErrorLog;

/* package */class AccountPositionsCallback implements PositionsListener {
    final AccountValuesMap accounts;
    final AccountQueryCallback owner;

    

    AccountPositionsCallback(AccountQueryCallback owner, AccountValuesMap accounts) {
        this.owner = owner;
        this.accounts = accounts;
    }

    @Override
    public void onPositions(AccountPositionsMap positionsPerAccount) {
        // Positions are stored before the cancel check, so a result that arrives after cancelling
        // still replaces the previous positions.
        AccountNetLiqData.setPositions(owner.outer, positionsPerAccount);
        ProgressDialog dlg = (ProgressDialog) owner.reference.get();
        if (null == dlg)
            return;
        ErrorLog.log("FARebalanceData: received account positions for model %s", new Object[]{owner.modelName}); //$NON-NLS-1$
        dlg.close();
        // loadCurrencyPositions reopens the same dialog with a new message for the next request.
        AccountQueryCallback.loadCurrencyPositionsFor(owner, accounts.keySet());
    }

    @Override
    public boolean isCancelled() {
        return owner.reference.get() == null;
    }

    @Override
    public void onProgress(int groupsDone, int groupsTotal) {
        ProgressDialog dlg = (ProgressDialog) owner.reference.get();
        if (dlg == null)
            return;
        // Integer percent: 3 of 8 groups gives 300 / 8 = 37.
        int progress = groupsDone * 100 / groupsTotal;
        dlg.setProgress(progress);
    }
}
