/*
 * Loads a PortfolioData asynchronously for an AccountSession. Each load gets the
 * AccountDataProcessor from DesktopBroadcaster's session and requests the account's data, so the
 * result reaches the caller's callback through an AccountDataAdapter that also holds this
 * requester.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import jalrotor.models.Callback;

import jclient.AccountDataProcessor;
import jclient.AppContext;

import jutils.AsyncLoader;

class AccountDataRequester implements AsyncLoader<AccountSpec, jfix.PortfolioData> {
        final AccountSession owner;
        AccountDataRequester(AccountSession abp){
            this.owner = abp;
        }

        @Override
        public void load(AccountSpec account, final Callback<jfix.PortfolioData> callback) {
            AppContext session =   DesktopBroadcaster.getSession();
            AccountDataProcessor accountDataProcessor =  session.getServices().getAccountDataProcessor();
            accountDataProcessor.requestAccountData(account, new AccountDataAdapter(this,callback));
        }

    }
