package pelbetec;

import javax.swing.JMenuItem;

import jclient.AppContext;

import veldaren.MenuItemTracker;

/**
 * The arbitrage meter item of the main menu: it is enabled while connected.
 */
class ArbitrageMeterMenuItem extends MenuItemTracker {
    final TradingMainMenu menu;

    ArbitrageMeterMenuItem(TradingMainMenu menu, JMenuItem item) {
        super(item);
        this.menu = menu;
    }

    @Override
    public boolean isEnabled() {
        return AppContext.isConnected();
    }
}
