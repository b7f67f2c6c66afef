package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPopupMenu;

/**
 * The popup menus of the client: an open one is closed when another opens.
 */
public final class PopupRegistry {
    private static final List<JPopupMenu> s_popups = new CopyOnWriteArrayList<JPopupMenu>();

    private PopupRegistry() {
    }

    public static void register(JPopupMenu popup) {
        s_popups.add(popup);
        popup.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent e) {
                for (JPopupMenu other : s_popups) {
                    if (other != popup && other.isVisible()) {
                        other.setVisible(false);
                    }
                }
            }

            @Override
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent e) {
            }

            @Override
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent e) {
            }
        });
    }
}
