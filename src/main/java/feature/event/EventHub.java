package feature.event;

import feature.group.GroupWindow;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import belvalio.WindowGroup;

import jclient.AppContext;

/**
 * Knows the group windows that are open and gives each window group the handler that delivers
 * events to the windows of that group.
 */
public class EventHub {
    private final Set<GroupWindow> m_windows = Collections.synchronizedSet(new LinkedHashSet<GroupWindow>());
    private final Map<WindowGroup, EventHandler> m_handlers = new ConcurrentHashMap<WindowGroup, EventHandler>();

    public void addWindow(GroupWindow window) {
        m_windows.add(window);
    }

    public void removeWindow(GroupWindow window) {
        m_windows.remove(window);
    }

    /**
     * @return the handler that delivers events to the windows of the group
     */
    public EventHandler getHandler(WindowGroup group) {
        EventHandler handler = m_handlers.get(group);
        if (handler == null) {
            handler = new GroupEventRouter(this, group);
            m_handlers.put(group, handler);
        }
        return handler;
    }

    /**
     * @return the open windows of the hub; iterate it while holding its lock
     */
    static Set<GroupWindow> getWindows(EventHub hub) {
        return hub.m_windows;
    }

    static AppContext getAppServices() {
        return AppContext.getInstance();
    }
}
