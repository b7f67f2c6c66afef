package pelbetec;

import javax.swing.JMenuItem;

import veldaren.MenuItemTracker;

/**
 * The launchpad item of the main menu: it is enabled while trading is allowed.
 */
class LaunchpadMenuItem extends MenuItemTracker {
    final TradingMainMenu menu;

    LaunchpadMenuItem(TradingMainMenu menu, JMenuItem item) {
        super(item);
        this.menu = menu;
    }

    @Override
    public boolean isEnabled() {
        return HotkeyPopupMenu.isTradingAllowed();
    }
}
