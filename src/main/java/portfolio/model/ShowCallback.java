package portfolio.model;

import jalrotor.def.AccountSpec;

import jclient.AccountAmountMap;
import jclient.AppContext;

/**
 * Starts reading the model's cash once the withdraw wizard has its navigation: each account of
 * the session counts with the model until the model's valuation tells which accounts hold it.
 */
class ShowCallback implements Runnable {
    final WithdrawCashFromModelWizard wizard;

    ShowCallback(WithdrawCashFromModelWizard wizard) {
        this.wizard = wizard;
    }

    @Override
    public void run() {
        AppContext app = AppContext.getInstance();
        AccountAmountMap accounts = new AccountAmountMap();
        String model = WithdrawCashFromModelWizard.getModelName(wizard);
        for (String account : app.accountIds(null, false)) {
            accounts.put(new AccountSpec(account, model), null);
        }
        AccountSpec selected = app.getSelectedAccount();
        if (accounts.isEmpty() && !AccountSpec.isEmpty(selected)) {
            accounts.put(new AccountSpec(selected.getAccountId(), model), null);
        }
        WithdrawCashFromModelWizard.setAccountAmounts(wizard, accounts);
        WithdrawCashFromModelWizard.getProgressBar(wizard).setMaximum(Math.max(1, accounts.size()));
        WithdrawCashFromModelWizard.startSubmit(wizard);
    }
}
