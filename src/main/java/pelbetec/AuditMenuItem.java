package pelbetec;

import javax.swing.JMenuItem;

import jclient.AppContext;

import veldaren.MenuItemTracker;

/**
 * The audit item of the main menu: the audit comes from the server, so it is enabled while connected.
 */
class AuditMenuItem extends MenuItemTracker {
    final TradingMainMenu menu;

    AuditMenuItem(TradingMainMenu menu, JMenuItem item) {
        super(item);
        this.menu = menu;
    }

    @Override
    public boolean isEnabled() {
        return AppContext.isConnected();
    }
}
