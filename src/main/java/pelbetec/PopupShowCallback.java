package pelbetec;

import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import feature.selector.SelectorFeature;

/**
 * Shows the items of a hotkey popup whose selector features are on, each time the popup shows.
 */
class PopupShowCallback implements PopupMenuListener {
    final HotkeyPopupMenu owner;

    PopupShowCallback(HotkeyPopupMenu owner) {
        this.owner = owner;
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        for (Map.Entry<JMenuItem, SelectorFeature> entry : owner.getMenuSelectors().entrySet()) {
            entry.getKey().setVisible(entry.getValue() == null || entry.getValue().isEnabled());
        }
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent e) {
    }
}
