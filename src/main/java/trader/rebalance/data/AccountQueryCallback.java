/*
 * The first stage of the query chain started by AccountNetLiqData.queryAccountNlv. It receives the
 * NLV map and hands it to the UI executor. From there it stores each account's net liquidation and
 * name and requests positions. The AtomicReference holding the progress dialog is shared by every
 * callback in the chain, and a null value means stop. loadCurrencyPositions is a later stage,
 * reached from AccountPositionsCallback through the static loadCurrencyPositionsFor.
 */
package trader.rebalance.data;

import feature.configure.panels.generic.ProgressDialog;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import jclient.AccountValuesCallback;
import jclient.AccountValuesMap;

import jutils.ErrorLog;

class AccountQueryCallback implements AccountValuesCallback {
    @Override
    public void execute(final AccountValuesMap accountPositions) {
        // Always hands off to the UI executor, even when the map is null; NlvFailureHandler then
        // decides between continuing and reporting failure.
        AccountNetLiqData.getSharedApi().getUiExecutor().execute(new NlvFailureHandler(this, accountPositions));
    }

    private void loadAccountPositions(final AccountValuesMap accountNlvs) {
        // A new list sized to the map replaces the previous query's names before the loop fills
        // it.
        AccountNetLiqData.setAccountNames(outer, new ArrayList(accountNlvs.size()));
        for (Iterator it = accountNlvs.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            // The one-argument NetLiquidation constructor tags each amount with the account
            // manager's base currency.
            outer.setNetLiq((AccountSpec) e.getKey(), new NetLiquidation(((Double) e.getValue()).doubleValue()));
            outer.getAccountNames().add(((AccountSpec) e.getKey()).getName());
        }

        // Net liquidations and names are stored even after a cancel; only the positions request is
        // skipped when the reference is null.
        ProgressDialog dlg = (ProgressDialog) reference.get();
        if (null == dlg)
            return;
        dlg.setMessage("Query account positions");
        AccountNetLiqData.getSharedApi().getPositionService().requestPositions(
            accountNlvs.keySet(),
            new AccountPositionsCallback(this, accountNlvs));
    }

    private void loadCurrencyPositions(Collection<AccountSpec> accounts) {
        ProgressDialog dlg = (ProgressDialog) reference.get();
        if (dlg == null)
            return;
        // Reopens the dialog that AccountPositionsCallback.onPositions closed.
        dlg.open();
        dlg.setMessage("Query currency positions");
        ErrorLog.log("FARebalanceData: requesting currency positions for model %s accounts %s", new Object[]{modelName, accounts}); //$NON-NLS-1$
        AccountNetLiqData.getSharedApi().getPortfolioServices().getCurrencyPositionService().request(
            accounts,
            new CurrencyPositionsCallback(this));
    }

    /**
     * Holds the progress dialog; NlvFailureHandler or CurrencyPositionsCallback clears it with
     * getAndSet(null) when the chain ends.
     */
    final AtomicReference reference;
    final String modelName;
    /**
     * The caller's completion, run after the currency positions arrive or after a failed NLV
     * query.
     */
    final Runnable onDone;
    final AccountNetLiqData outer;

    

    AccountQueryCallback(AccountNetLiqData outer, AtomicReference reference, String modelName, Runnable onDone) {
        super();
        this.outer = outer;
        this.reference = reference;
        this.modelName = modelName;
        this.onDone = onDone;
    }

    /**
     * Static bridges that let NlvFailureHandler and AccountPositionsCallback reach the private
     * stages.
     */
    static void loadAccountPositionsFor(AccountQueryCallback callback, AccountValuesMap accountNlvs) {
        callback.loadAccountPositions(accountNlvs);
    }

    static void loadCurrencyPositionsFor(AccountQueryCallback callback, Collection accounts) {
        callback.loadCurrencyPositions(accounts);
    }
}
