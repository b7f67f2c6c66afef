package pelbetec;

import javax.swing.JMenuItem;

import jclient.AppContext;

import veldaren.MenuItemTracker;

/**
 * A calendar page of a hotkey popup: it is enabled while the session is connected.
 */
class CalendarMenuEntry extends MenuItemTracker {
    final HotkeyPopupMenu menu;

    CalendarMenuEntry(HotkeyPopupMenu menu, JMenuItem item) {
        super(item);
        this.menu = menu;
    }

    @Override
    public boolean isEnabled() {
        return AppContext.isConnected();
    }
}
