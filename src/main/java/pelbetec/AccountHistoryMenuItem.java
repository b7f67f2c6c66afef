package pelbetec;

import javax.swing.JMenuItem;

import jclient.AppContext;

import veldaren.MenuItemTracker;

/**
 * The account history item of the main menu: the history comes from the server, so it is enabled while connected.
 */
class AccountHistoryMenuItem extends MenuItemTracker {
    final TradingMainMenu menu;

    AccountHistoryMenuItem(TradingMainMenu menu, JMenuItem item) {
        super(item);
        this.menu = menu;
    }

    @Override
    public boolean isEnabled() {
        return AppContext.isConnected();
    }
}
