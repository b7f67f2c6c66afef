/*
 * Reacts to an AccountUpdate for one stored account of a PortfolioMarketData: it first calls the
 * owner's refreshData, then passes owner, account and event to handleAccountData.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import jalrotor.models.Callback;

class AccountRequestCallback implements Callback<jfix.AccountUpdate> {

        final AccountSpec account;
        final PortfolioMarketData owner;

        AccountRequestCallback(PortfolioMarketData pmd,AccountSpec model) {
            this.owner = pmd;
            this.account = model;
        }

        @Override
        public void execute(jfix.AccountUpdate event) {
            owner.refreshData();
            PortfolioMarketData.handleAccountData(owner, account, event);
        }
    }
