/*
 * The last stage of the account query chain. It stores the currency positions on
 * AccountNetLiqData, closes the progress dialog and runs the caller's completion. Until then it
 * reports request progress to the same dialog.
 */
package trader.rebalance.data;

import feature.configure.panels.generic.ProgressDialog;

import jclient.CurrencyPositionsListener;

import jfix.CurrencyPositions;

import jutils.ErrorLog;

/* package */class CurrencyPositionsCallback implements CurrencyPositionsListener {
    final AccountQueryCallback owner;

    

    CurrencyPositionsCallback(AccountQueryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCurrencyPositions(CurrencyPositions fmp) {
        AccountNetLiqData.setCurrencyPositions(owner.outer, fmp);
        // getAndSet(null) marks the chain finished for every later reference check; if the
        // reference was already null, neither the dialog close nor the completion runs.
        ProgressDialog dlg = (ProgressDialog) owner.reference.getAndSet(null);
        if (null == dlg)
            return;
        ErrorLog.log("FARebalanceData: received currency positions for model %s", new Object[]{owner.modelName}); //$NON-NLS-1$
        dlg.close();
        owner.onDone.run();
    }

    @Override
    public void onProgress(int groupsDone, int groupsTotal) {
        ProgressDialog dlg = (ProgressDialog) owner.reference.get();
        if (dlg == null)
            return;
        // Integer percent, for example 5 of 10 groups gives 50.
        int progress = groupsDone * 100 / groupsTotal;
        dlg.setProgress(progress);
    }
}
