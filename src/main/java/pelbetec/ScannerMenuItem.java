package pelbetec;

import javax.swing.JMenuItem;

import jclient.AppContext;

import veldaren.MenuItemTracker;

/**
 * The scanner item of the main menu: scanners need the connection, so it is enabled while connected.
 */
class ScannerMenuItem extends MenuItemTracker {
    final TradingMainMenu menu;

    ScannerMenuItem(TradingMainMenu menu, JMenuItem item) {
        super(item);
        this.menu = menu;
    }

    @Override
    public boolean isEnabled() {
        return AppContext.isConnected();
    }
}
