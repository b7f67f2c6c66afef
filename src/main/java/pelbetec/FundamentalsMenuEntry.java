package pelbetec;

import javax.swing.JMenuItem;

import veldaren.MenuItemTracker;

/**
 * A fundamentals report of a hotkey popup: it is enabled while the report is available.
 */
class FundamentalsMenuEntry extends MenuItemTracker {
    final HotkeyPopupMenu menu;
    final IbisBOpenFundamentalsAction action;

    FundamentalsMenuEntry(HotkeyPopupMenu menu, JMenuItem item, IbisBOpenFundamentalsAction action) {
        super(item);
        this.menu = menu;
        this.action = action;
    }

    /** The menu's constructor asks before the action is set: the entry counts as enabled then. */
    @Override
    public boolean isEnabled() {
        return action == null || action.isAvailable();
    }
}
