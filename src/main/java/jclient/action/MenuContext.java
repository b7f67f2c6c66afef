package jclient.action;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import feature.mainwin.MenubarType;

/**
 * What the menus of a window need from it, looked up by type: its title, its dialogs, its
 * refresh, and the kind of its menu bar.
 */
public class MenuContext {
    private final Map<Class<?>, Object> m_entries = new ConcurrentHashMap<Class<?>, Object>();
    private final MenubarType m_menubarType;

    public MenuContext(MenubarType menubarType) {
        m_menubarType = menubarType;
    }

    public <T> void register(Class<T> type, T entry) {
        m_entries.put(type, entry);
    }

    /** The entry of the type, or null when the window has none. */
    public <T> T lookup(Class<T> type) {
        return type.cast(m_entries.get(type));
    }

    public MenubarType menubarType() {
        return m_menubarType;
    }
}
