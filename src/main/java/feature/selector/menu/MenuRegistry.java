package feature.selector.menu;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import feature.selector.SelectionTracker;

import jclient.Refreshable;

/**
 * The popup menus of the feature selector. Each time a registered menu opens, its tracker takes
 * the selection of the component that the menu was opened on, and a menu that follows the
 * selection updates its items to it.
 */
public class MenuRegistry {
    private final Map<JPopupMenu, SelectionTracker> m_menus = new WeakHashMap<JPopupMenu, SelectionTracker>();

    public synchronized void register(final JPopupMenu menu, final SelectionTracker tracker) {
        if (m_menus.put(menu, tracker) != null) {
            return;
        }
        menu.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                tracker.track(menu.getInvoker());
                if (menu instanceof Refreshable) {
                    ((Refreshable) menu).refreshSelection();
                }
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
    }
}
