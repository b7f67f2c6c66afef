package jclient.action;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * Brings menus up to date on the event thread; several requests for a menu before it is done
 * give one update.
 */
public class MenuManager {
    private static final MenuManager INSTANCE = new MenuManager();

    private final Set<BaseMenu> m_pending = new LinkedHashSet<BaseMenu>();

    public static MenuManager getInstance() {
        return INSTANCE;
    }

    public void scheduleUpdate(BaseMenu menu) {
        synchronized (m_pending) {
            if (!m_pending.add(menu) || m_pending.size() > 1) {
                return;
            }
        }
        SwingUtilities.invokeLater(this::runUpdates);
    }

    private void runUpdates() {
        BaseMenu[] menus;
        synchronized (m_pending) {
            menus = m_pending.toArray(new BaseMenu[0]);
            m_pending.clear();
        }
        for (BaseMenu menu : menus) {
            menu.refreshState();
        }
    }
}
