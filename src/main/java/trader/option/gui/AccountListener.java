/*
 * Runs the owning page's account task through ErrorLog.execute each time the account changes, and
 * ignores the event's own contents.
 */
package trader.option.gui;

import jalrotor.AccountAdapter;
import jalrotor.AccountEvent;

import jutils.ErrorLog;

class AccountListener extends AccountAdapter {

    final OptionTraderPage owner;

    AccountListener(OptionTraderPage page) {
        owner = page; 
    }

    @Override
    public void accountChanged(AccountEvent account) {
        ErrorLog.execute(OptionTraderPage.accountTaskOf(owner));
    }
}
