package jclient;

import java.awt.Component;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The components docked into the main window, and the docked pages by key. */
public class DockingManager {
    /** The key of the docked orders page. */
    public static final String PAGE_ORDERS = "Orders";

    private final List<Component> m_components = new CopyOnWriteArrayList<Component>();
    private final Map<String, PageModel> m_pages = new ConcurrentHashMap<String, PageModel>();

    public void addComponent(Component component) {
        m_components.add(component);
    }

    /** Docks the frame that holds the content and shows it in front. */
    public void showInDock(trader.tab.MultiTabFrame frame, belvalio.DefaultContent content) {
        if (!m_components.contains(frame))
            addComponent(frame);
        frame.bringToFront();
    }

    public boolean isEmpty() {
        return m_components.isEmpty();
    }

    public void dock(String key, PageModel page) {
        m_pages.put(key, page);
    }

    /** The page docked under the key, or null when none is. */
    public PageModel getPage(String key) {
        return m_pages.get(key);
    }
}
