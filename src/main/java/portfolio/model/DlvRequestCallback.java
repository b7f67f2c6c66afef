package portfolio.model;

import jalrotor.AccountBalance;

import jfix.BalanceList;
import jfix.CurrencyBalances;
import jfix.PortfolioData;

import jutils.async.ResultCallback;

import talrenex.PositionCalculator;

/**
 * Hears the data of each account that the withdraw wizard reads and hands the wizard the
 * account's cash by currency.
 */
class DlvRequestCallback implements ResultCallback<PositionCalculator> {
    final WithdrawCashFromModelWizard wizard;

    DlvRequestCallback(WithdrawCashFromModelWizard wizard) {
        this.wizard = wizard;
    }

    @Override
    public void onResult(PositionCalculator calculator) {
        CurrencyBalances balances = new CurrencyBalances();
        BalanceList list = WithdrawCashFromModelWizard.session().getAccountModel().getBalances(calculator.getAccount().getAccountId());
        if (list != null) {
            for (AccountBalance balance : list) {
                balances.put(balance.getCurrency(), Double.valueOf(balance.getAmount()));
            }
        }
        WithdrawCashFromModelWizard.onAccountData(wizard, calculator.getAccount(), new PortfolioData(balances));
    }
}
