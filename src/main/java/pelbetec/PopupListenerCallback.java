package pelbetec;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Brings the tracked items of a hotkey popup up to date whenever it shows, however it was
 * opened.
 */
class PopupListenerCallback implements PopupMenuListener {
    final HotkeyPopupMenu owner;

    PopupListenerCallback(HotkeyPopupMenu owner) {
        this.owner = owner;
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        owner.refreshTrackedActions();
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent e) {
    }
}
