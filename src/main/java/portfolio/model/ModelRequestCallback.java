package portfolio.model;

import jalrotor.models.Callback;

import jclient.AccountAmountMap;

/**
 * Takes the value of the model in each account: the accounts with a value are the ones the
 * withdraw wizard reads, and their values add up to its total.
 */
class ModelRequestCallback implements Callback<AccountAmountMap> {
    final WithdrawCashFromModelWizard wizard;
    final ValuationService requester;

    ModelRequestCallback(WithdrawCashFromModelWizard wizard, ValuationService requester) {
        this.wizard = wizard;
        this.requester = requester;
    }

    @Override
    public void execute(AccountAmountMap values) {
        if (ValuationService.isExpired(requester)) {
            return;
        }
        AccountAmountMap amounts = WithdrawCashFromModelWizard.filterAmounts(wizard, values);
        WithdrawCashFromModelWizard.setAccountAmounts(wizard, amounts);
        WithdrawCashFromModelWizard.setTotalAmount(wizard, WithdrawCashFromModelWizard.sumOf(wizard, amounts.values()));
        WithdrawCashFromModelWizard.getProgressBar(wizard).setMaximum(Math.max(1, amounts.size()));
        WithdrawCashFromModelWizard.startAccountRequests(wizard);
    }
}
