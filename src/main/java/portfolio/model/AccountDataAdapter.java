package portfolio.model;

import jalrotor.AccountBalance;
import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;

import jfix.BalanceList;
import jfix.CurrencyBalances;
import jfix.PortfolioData;

import jutils.AsyncLoader;
import jutils.async.ResultCallback;

import talrenex.PositionCalculator;

/**
 * Turns the account data that the session read into the portfolio data of the account: its cash
 * balances by currency, as the session last received them.
 */
class AccountDataAdapter implements ResultCallback<PositionCalculator> {

    final AsyncLoader<AccountSpec, PortfolioData> owner;
    final Callback<PortfolioData> callback;

    AccountDataAdapter(AsyncLoader<AccountSpec, PortfolioData> owner, Callback<PortfolioData> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(PositionCalculator data) {
        CurrencyBalances balances = new CurrencyBalances();
        BalanceList known = DesktopBroadcaster.getSession().getAccountModel().getBalances(data.getAccount().getAccountId());
        if (known != null) {
            for (AccountBalance balance : known) {
                balances.put(balance.getCurrency(), balance.getAmount());
            }
        }
        callback.execute(new PortfolioData(balances));
    }
}
