/*
 * When account data arrives, applies it to the owning page's session together with the account
 * value map and the page's model name, passing null as the fourth argument.
 */
package portfolio.model;

import jclient.AccountValueMap;

class ExecutionCallback implements jalrotor.models.Callback<AccountData> {

    final AccountValueMap session;
    final PortfolioPage owner;

    ExecutionCallback(PortfolioPage page, AccountValueMap values) {
        this.owner = page;
        this.session = values;
    }

    @Override
    public void execute(AccountData accountData) {
        AccountSession.applyAccountData(this.owner.session, this.session, accountData, null, this.owner.modelName);
    }
}
