package feature.desktop;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ComponentListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.JRootPane;

import feature.tabs.OpenTabHandle;

import belvalio.WindowConfiguration;

/**
 * A tool window that belongs to a desktop. Inside its desktop a {@link DesktopFrame} shows it: it
 * is docked while that frame shows its content, and detached while it shows as a window of its
 * own. Listeners hear when it moves to another desktop and when it is docked or undocked; they are
 * kept with the window's root pane.
 */
public interface DesktopToolWindow {
    String DESKTOP_LISTENERS = "Flags.desktopListeners";
    String STATE_LISTENERS = "Flags.stateListeners";

    /**
     * The desktop that the window belongs to, or null.
     */
    DesktopHost getHost();

    /**
     * The configuration that the window is saved with.
     */
    WindowConfiguration getWindowConfiguration();

    String getTitle();

    Container getContentPane();

    JRootPane getRootPane();

    Rectangle getBounds();

    boolean isVisible();

    boolean isShowing();

    boolean isEnabled();

    void addComponentListener(ComponentListener listener);

    void removeComponentListener(ComponentListener listener);

    default DesktopHost getDesktop() {
        return getHost();
    }

    default boolean hasHost() {
        return getHost() != null;
    }

    /**
     * The frame of the desktop that shows the window, or null.
     */
    default DesktopFrame getFrame() {
        DesktopHost host = getHost();
        if (host == null) {
            return null;
        }
        for (OpenTabHandle tab : host.getTabController().getAllTabs()) {
            for (DesktopFrame frame : tab.getFrames()) {
                if (frame.getContent() == this) {
                    return frame;
                }
            }
        }
        return null;
    }

    /**
     * A detached window has a frame in its desktop but shows as a window of its own.
     */
    default boolean isDetached() {
        return getFrame() != null && isShowing();
    }

    default boolean isDocked() {
        return getFrame() != null && !isShowing();
    }

    /**
     * An attached window follows the window of its desktop.
     */
    default boolean isAttached() {
        return isDocked();
    }

    /**
     * Docking is possible while the window belongs to a desktop.
     */
    default boolean isDockingEnabled() {
        return hasHost();
    }

    default DesktopHost getDockHost() {
        return isDocked() ? getHost() : null;
    }

    default DesktopHost getDockingManager() {
        return getHost();
    }

    /**
     * The frame that the docked window is shown in.
     */
    default Component getDockArea() {
        return getFrame();
    }

    default Anchor getAnchor() {
        return new Anchor(hasHost() ? getHost().getFrame() : null);
    }

    default Anchor getHeader() {
        DesktopFrame frame = getFrame();
        return new Anchor(frame == null ? getRootPane() : frame.getTitleBar());
    }

    default JComponent getContentPanel() {
        return getContentPane() instanceof JComponent ? (JComponent) getContentPane() : null;
    }

    default boolean hasContentPanel() {
        return getContentPanel() != null;
    }

    default Component getContentComponent() {
        Container content = getContentPane();
        return content.getComponentCount() == 0 ? content : content.getComponent(0);
    }

    default WindowConfiguration getSettings() {
        return getWindowConfiguration();
    }

    /**
     * A pinned window is locked in place.
     */
    default boolean isLocked() {
        WindowConfiguration configuration = getWindowConfiguration();
        return configuration != null && configuration.isPinned();
    }

    /**
     * A disabled window takes part in no events.
     */
    default boolean isMuted() {
        return !isEnabled();
    }

    default void addDesktopListener(DesktopListener listener) {
        listeners(DESKTOP_LISTENERS).add(listener);
    }

    default void removeDesktopListener(DesktopListener listener) {
        listeners(DESKTOP_LISTENERS).remove(listener);
    }

    default void addToolWindowStateListener(ToolWindowStateListener listener) {
        listeners(STATE_LISTENERS).add(listener);
    }

    default void removeToolWindowStateListener(ToolWindowStateListener listener) {
        listeners(STATE_LISTENERS).remove(listener);
    }

    /**
     * The listeners of the kind, kept as a client property of the root pane.
     */
    @SuppressWarnings("unchecked")
    default List<Object> listeners(String key) {
        JRootPane root = getRootPane();
        List<Object> list = (List<Object>) root.getClientProperty(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<Object>();
            root.putClientProperty(key, list);
        }
        return list;
    }
}
