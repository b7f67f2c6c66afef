package pelbetec;

import javax.swing.JMenu;

import veldaren.MenuItemTracker;

/**
 * A submenu of the research section of the main menu: it is shown while it has items.
 */
class SelectorsMenuTracker extends MenuItemTracker {
    final TradingMainMenu menu;

    SelectorsMenuTracker(TradingMainMenu menu, JMenu submenu) {
        super(submenu);
        this.menu = menu;
    }

    @Override
    public boolean isVisible() {
        return ((JMenu) getItem()).getItemCount() > 0;
    }
}
