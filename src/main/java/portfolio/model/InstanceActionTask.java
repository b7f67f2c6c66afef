/*
 * Runs one action across every account execution of a session. When the client's base-currency
 * check is on and the action is Transmit or Save, it does not act directly. Instead it sends one
 * BaseCurrencySource request per distinct account, each with an IdealModelBootstrapCallback that
 * gets this task, the account, the full account set and a copy of that set shared by all
 * callbacks. Otherwise it calls handleAction on each execution at once.
 */
package portfolio.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

class InstanceActionTask implements Runnable {
    final AccountSession manager;
    final InvestmentInstance.ActionType actionType;

    InstanceActionTask(AccountSession manager, InvestmentInstance.ActionType type) {
        super();
        this.manager = manager;
        this.actionType = type;
    }

    @Override
    public void run() {
        manager.log("%s Execution count = %s", actionType, AccountSession.executionsOf(manager).size());
        if(PortfolioServices.getClient().getPreferences().isBaseCurrencyCheckEnabled()
                && (actionType == InvestmentInstance.ActionType.Transmit || actionType == InvestmentInstance.ActionType.Save)) {
            // A set, so an account with several executions gets only one request.
            Set<String> accounts = new HashSet<String>();
            // Loops over a copy of the session's executions rather than the live collection.
            for (AccountExecution accountPolicyExecutionData : new ArrayList<AccountExecution>(AccountSession.executionsOf(manager))) {
                accounts.add(accountPolicyExecutionData.getAccountSpec().getName());
            }
            final HashSet<String> parallel = new HashSet<String>(accounts);
            for (final String account : accounts) {
                //request applicable currency for each applicable account
                BaseCurrencySource ash = new BaseCurrencySource(account);
                // The session wraps the callback before it goes to the request sender.
                PortfolioServices.getClient().getCurrencyConverter().getRequestSender().send(ash, manager.callbackFor(new IdealModelBootstrapCallback(this, parallel, account, accounts)));    //setup callback to fire when the BaseCurrencySource is received
            }    // for accounts
        } else {    //no saving/transmitting
            for (AccountExecution accountData : new ArrayList<AccountExecution>(AccountSession.executionsOf(manager))) {
                accountData.handleAction(actionType);
            }
        }
    }
}
