package jclient;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import feature.awaypta.AwayPtaManager;
import feature.desktop.DesktopController;
import feature.font.FontLayoutAdjuster;
import feature.selector.ToolbarSelector;
import feature.tabs.TabManager;
import feature.welcome.OnVisibleListener;
import jcolumn.Layout;
import jtable.layout.LayoutVisitor;
import trader.common.ComponentFilter;
import trader.common.SecondaryWindowSlot;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;
import belvalio.WindowConfiguration;
import jfix.PendingType;
import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.ActivityMonitorModel;
import feature.activitymonitor.ActivityMonitorWindow;
import feature.desktop.DesktopHost;
import pelbetec.selection.AccountSpecFactory;
import obtator.trader.common.ResourceLoader;

/**
 * The client's desktop: its registered windows and frames, the lock and refresh state of its
 * layout, and the listeners waiting for the desktop to become visible.
 */
public class Desktop {
    private static final String CONTAINER_DESKTOP = "Container Desktop";

    private final Map<String, Component> m_windows = new ConcurrentHashMap<String, Component>();
    private final Map<String, String> m_nodePaths = new ConcurrentHashMap<String, String>();
    private final List<OnVisibleListener> m_visibleListeners = new CopyOnWriteArrayList<OnVisibleListener>();
    private final List<CloseableFrame> m_frames = new CopyOnWriteArrayList<CloseableFrame>();
    private final Map<String, List<SecondaryWindowSlot>> m_slots = new ConcurrentHashMap<String, List<SecondaryWindowSlot>>();
    private final WindowSelectionModel m_selectionModel = new WindowSelectionModel();
    private final ActivityMonitorModel m_monitors = new ActivityMonitorModel();
    private final Map<PendingType, PendingItem> m_pendingItems = new ConcurrentHashMap<PendingType, PendingItem>();
    private final ResourceLoader m_imageLoader = new ResourceLoader(false);
    private final DesktopLayouts m_layouts = new DesktopLayouts();
    private final ToolbarSelector m_toolbarSelector = new ToolbarSelector();
    private final AppContext m_context;
    private final Desktops m_desktops;
    private final Desktops m_containerDesktops;
    private volatile boolean m_refreshing = true;
    private volatile boolean m_locked;
    private volatile boolean m_visible;
    private final Colors m_colors = new Colors();
    private final SelectionGroup m_selectionGroup = new SelectionGroup();
    private final List<PageModel> m_syncedPages = new CopyOnWriteArrayList<PageModel>();

    public Desktop(AppContext context) {
        m_context = context;
        m_desktops = new Desktops(context, this, DesktopController.WINDOW_TYPE);
        m_containerDesktops = new Desktops(context, this, CONTAINER_DESKTOP);
    }

    /** The dialogs that tabs dragged off their desktop open in. */
    /** The colors of the theme. */
    public Colors getColors() {
        return m_colors;
    }

    public Desktops getDesktops() {
        return m_desktops;
    }

    /** The container windows that detached desktop tabs open in. */
    public Desktops getContainerDesktops() {
        return m_containerDesktops;
    }

    /** The tabs of the desktops. */
    public TabManager getDesktopTabs() {
        return m_context.getFeatures().getTabManager();
    }

    /** Opens workspace templates as desktop tabs. */
    public TabManager getTemplates() {
        return m_context.getFeatures().getTabManager();
    }

    /** The column layouts that the desktop's pages share. */
    public DesktopLayouts getLayouts() {
        return m_layouts;
    }

    /** The toolbar items that the user hid. */
    public ToolbarSelector getSelector() {
        return m_toolbarSelector;
    }

    /** Finds the pictures of the windows. */
    public ResourceLoader getImageLoader() {
        return m_imageLoader;
    }

    public boolean isRegistered(String title) {
        return m_windows.containsKey(title);
    }

    /** The window that shows the component registered under the title, null if there is none. */
    public Window getEntry(String title) {
        Component window = m_windows.get(title);
        return window instanceof Window ? (Window) window : window == null ? null : SwingUtilities.getWindowAncestor(window);
    }

    public void register(String title, Component window) {
        m_windows.put(title, window);
    }

    public void unregister(String title) {
        m_windows.remove(title);
    }

    /** The pages whose selections belong together. */
    public SelectionGroup getSelectionGroup() {
        return m_selectionGroup;
    }

    /** Keeps the page among those whose grids are kept in step. */
    public void register(PageModel page) {
        if (!m_syncedPages.contains(page)) {
            m_syncedPages.add(page);
        }
    }

    public AwayPtaManager getAwayPtaManager() {
        return m_context.getApplicationFactory().getAwayPta();
    }

    /** Finds and makes the tabbed windows that hold the tabs of the session. */
    public trader.tab.TabFactory getTabFactory() {
        return m_context.getApplicationFactory().getTabs();
    }

    /** The frame that was activated last, or null when no frame is open. */
    public CloseableFrame getActiveFrame() {
        return m_frames.isEmpty() ? null : m_frames.get(m_frames.size() - 1);
    }

    public void addFrame(CloseableFrame frame) {
        m_frames.remove(frame);
        m_frames.add(frame);
    }

    public void removeFrame(CloseableFrame frame) {
        m_frames.remove(frame);
    }

    public void setRefreshing(boolean refreshing) {
        m_refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return m_refreshing;
    }

    public boolean isLocked() {
        return m_locked;
    }

    public void setLocked(boolean locked) {
        m_locked = locked;
    }

    /** Repaints every registered window. */
    public void refresh() {
        for (Component c : m_windows.values()) {
            c.repaint();
        }
    }

    /**
     * The order attribute of the key changed: when it did, the registered windows repaint, so
     * the cells that show it are drawn again.
     */
    public void update(String attributeKey, boolean changed) {
        if (changed && attributeKey != null) {
            refresh();
        }
    }

    /**
     * A free slot for a secondary window of the name: the first one that holds no window and is
     * not reserved, else a new one with the next number. The slot is reserved for the caller.
     */
    public synchronized SecondaryWindowSlot findFreeSlot(String name) {
        List<SecondaryWindowSlot> slots = m_slots.computeIfAbsent(name, k -> new ArrayList<SecondaryWindowSlot>());
        for (SecondaryWindowSlot slot : slots) {
            if (slot.isEmpty() && !slot.isReserved()) {
                slot.setReserved(true);
                return slot;
            }
        }
        SecondaryWindowSlot slot = new SecondaryWindowSlot(slots.size() + 1);
        slot.setReserved(true);
        slots.add(slot);
        return slot;
    }

    /**
     * The slot of the key "set:slot" that a window configuration gives, or null when that set has
     * no such slot.
     */
    public synchronized SecondaryWindowSlot find(String key) {
        int i = key == null ? -1 : key.lastIndexOf(':');
        List<SecondaryWindowSlot> slots = i < 0 ? null : m_slots.get(key.substring(0, i));
        if (slots != null) {
            String name = key.substring(i + 1);
            for (SecondaryWindowSlot slot : slots) {
                if (slot.getName().equals(name)) {
                    return slot;
                }
            }
        }
        return null;
    }

    /** The open frame that the filter accepts, or null when there is none. */
    public ClientFrame find(ComponentFilter filter) {
        for (CloseableFrame frame : m_frames) {
            if (frame instanceof ClientFrame && filter.accept((ClientFrame) frame)) {
                return (ClientFrame) frame;
            }
        }
        return null;
    }

    /**
     * Restores a saved window: it takes the saved bounds, each saved content fills it in its
     * order, and it is shown when it was visible.
     */
    public void restoreWindow(int desktopLevel, RestorableWindow window, WindowConfiguration configuration) {
        Rectangle bounds = configuration.getBounds();
        if (bounds != null) {
            window.setBounds(bounds);
        }
        for (int i = 0; i < configuration.getContentCount(); i++) {
            configuration.getContent(i).restoreState(i, window);
        }
        window.completeSetup();
        window.setVisible(configuration.isVisible());
    }

    /** Restores a saved window into a new window that the factory makes. */
    public void restoreWindow(int desktopLevel, SlotWindowFactory factory, WindowConfiguration configuration) {
        restoreWindow(desktopLevel, factory.create(), configuration);
    }

    /** The selection of windows: selecting one brings it to the front. */
    public WindowSelectionModel getSelectionModel() {
        return m_selectionModel;
    }

    /** Brings the iconified frames back to their normal state and repaints the windows. */
    public void restore() {
        for (CloseableFrame f : m_frames) {
            if ((f.getExtendedState() & Frame.ICONIFIED) != 0) {
                f.setExtendedState(f.getExtendedState() & ~Frame.ICONIFIED);
            }
        }
        refresh();
    }

    /** Forgets the registered windows and frames. */
    public void reset() {
        m_windows.clear();
        m_frames.clear();
    }

    /** Applies the adjuster to the layout, unless refreshing is switched off. */
    public void apply(Layout layout, FontLayoutAdjuster adjuster) {
        if (m_refreshing) {
            adjuster.apply(layout);
        }
    }

    /** Loads the layout again: the visitor adjusts it, then the windows show it. */
    public void load(Layout layout, LayoutVisitor visitor) {
        visitor.apply(layout);
        refresh();
    }

    // ---- configuration tree -----------------------------------------------------------------

    /** The path of the configuration node for a group and key, "group/key" unless registered. */
    public String findNodePath(String group, String key) {
        String path = m_nodePaths.get(group + "/" + key);
        return path != null ? path : group + "/" + key;
    }

    /** The component named by the node path inside the root, or null when there is none. */
    public Component getNodeComponent(String nodePath, Component root) {
        if (nodePath == null || root == null) {
            return null;
        }
        String name = nodePath.substring(nodePath.lastIndexOf('/') + 1);
        return findNamed(root, name);
    }

    /** The path of the configuration node with the name: its registered path, else the name. */
    public String getPath(String node) {
        for (String path : m_nodePaths.values()) {
            if (path.equals(node) || path.endsWith("/" + node)) {
                return path;
            }
        }
        return node;
    }

    /**
     * Opens the configuration node at the path: with select set, the configuration navigator
     * shows its page; the node's component inside the owner is scrolled into view.
     */
    public void open(String path, Component owner, boolean select) {
        if (select) {
            m_context.getConfigurationManager().getSelection().select(path);
        }
        Component node = getNodeComponent(path, owner);
        if (node instanceof javax.swing.JComponent) {
            ((javax.swing.JComponent) node).scrollRectToVisible(new Rectangle(node.getSize()));
        }
    }

    /** The root of the configuration tree: the desktop, whose refresh repaints its windows. */
    public Desktop getRoot() {
        return this;
    }

    private static Component findNamed(Component c, String name) {
        if (name.equals(c.getName())) {
            return c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                Component found = findNamed(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- visibility -------------------------------------------------------------------------

    /** Tells the listener once the desktop is visible: at once when it is already. */
    public void whenVisible(OnVisibleListener listener) {
        if (m_visible) {
            listener.onVisible();
        } else {
            m_visibleListeners.add(listener);
            if (m_visible && m_visibleListeners.remove(listener)) {
                listener.onVisible();
            }
        }
    }

    public void setVisible(boolean visible) {
        m_visible = visible;
        if (visible) {
            for (final OnVisibleListener l : m_visibleListeners) {
                if (!m_visibleListeners.remove(l)) {
                    continue;
                }
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        l.onVisible();
                    }
                });
            }
        }
    }

    /** The item of the type that the desktop keeps ready to open as a tab; made on first use. */
    public PendingItem getPendingItem(PendingType type) {
        return m_pendingItems.computeIfAbsent(type, PendingItem::new);
    }

    /**
     * The open tab frame that holds the item; when none does, the first open tab frame, or null
     * while no tab frame is open.
     */
    public MultiTabFrame getTabFrame(PendingItem item) {
        List<MultiTabFrame> frames = MultiTabFrame.openFrames();
        for (MultiTabFrame frame : frames) {
            for (int i = 0; i < frame.getTabCount(); i++) {
                TabContent tab = frame.getTab(i);
                if ((Object) tab == item || (Object) tab.getContent() == item) {
                    return frame;
                }
            }
        }
        return frames.isEmpty() ? null : frames.get(0);
    }

    /** The open tab frame that shows the page, or null when no tab frame shows it. */
    public MultiTabFrame findFrame(Page page) {
        for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
            for (int i = 0; i < frame.getTabCount(); i++) {
                TabContent tab = frame.getTab(i);
                if ((Object) tab == page || (Object) tab.getContent() == page) {
                    return frame;
                }
            }
        }
        return null;
    }

    /** The activity monitors of the desktop. */
    public ActivityMonitorModel getDefaultModel() {
        return m_monitors;
    }

    /** The window that holds the session's desktop: the main window. */
    public DesktopHost getHost() {
        return AppContext.getMainFrame();
    }

    /**
     * Shows the content of the type in the activity monitor of the desktop and returns its window;
     * the monitor lists the orders and trades of all the session's accounts.
     */
    public ActivityMonitorWindow openContent(ActivityMonitorContentType type, AccountSpecFactory accounts) {
        ActivityMonitorWindow window = m_monitors.getWindow();
        window.select(type);
        return window;
    }
}
