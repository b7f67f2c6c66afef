/*
 * Fetches an AccountSummary for an AccountSpec through the portfolio data controller, behind the
 * AsyncFetcher interface.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;

import jfix.AccountSummary;

import jutils.AsyncFetcher;

class AccountSpecFetcher implements AsyncFetcher<AccountSpec, AccountSummary> {

    final AccountSession owner;

    AccountSpecFetcher(AccountSession owner) {
        this.owner = owner;
    }

    /*
     * requests the summary of the given account.
     */
    @Override
    public void fetch(AccountSpec args, Callback<AccountSummary> callback) {
        // The caller's callback gets the result only through the ExecutionListener wrapped around
        // it.
        DesktopBroadcaster.getClientContext().getPortfolioDataController().getAccountSummaries().request(args, new ExecutionListener(this, callback));
    }
}
