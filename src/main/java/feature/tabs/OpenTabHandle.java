package feature.tabs;

import feature.desktop.DesktopConfiguration;
import feature.desktop.DesktopFrame;
import feature.desktop.DesktopFrameEvent;
import feature.desktop.DesktopHost;
import feature.desktop.DesktopSidePanel;
import feature.desktop.DesktopToolWindow;
import feature.desktop.FrameCallback;
import feature.desktop.TabChangeListener;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import jclient.ClientFrame;

import belvalio.InternalFrameConfiguration;
import belvalio.WindowConfiguration;

import jutils.ErrorLog;

import trader.tab.MultiTabFrame;

/**
 * One open tab of a desktop: the desktop pane that shows the tab's frames, the desktop
 * configuration that it is saved with, and its title. It keeps its frames in the order they were
 * opened, knows which one was active last, and tells its listeners whenever its frames change.
 */
public class OpenTabHandle {
    /** How far each cascaded frame is placed from the one before it. */
    private static final int CASCADE_STEP = 24;

    private final JPanel m_component = new JPanel(new BorderLayout());
    private final JDesktopPane m_desktopPane = new JDesktopPane();
    private final DesktopSidePanel m_sidePanel = new DesktopSidePanel();
    private final List<DesktopFrame> m_frames = new ArrayList<DesktopFrame>();
    private final List<TabChangeListener> m_listeners = new CopyOnWriteArrayList<TabChangeListener>();
    private final DesktopConfiguration m_configuration;
    private DesktopHost m_desktop;
    private DesktopFrame m_lastActiveFrame;
    private String m_title;
    private String m_originalName;
    private String m_layoutName;
    private boolean m_loaded;
    private boolean m_modal = true;

    public OpenTabHandle(DesktopHost desktop, String title, DesktopConfiguration configuration) {
        m_desktop = desktop;
        m_configuration = configuration;
        m_title = title;
        m_component.add(m_desktopPane);
    }

    public DesktopHost getDesktop() {
        return m_desktop;
    }

    /**
     * Moves the tab to another desktop, for example when it was dragged onto it.
     */
    public void setDesktop(DesktopHost desktop) {
        m_desktop = desktop;
        fireChanged();
    }

    public String getTitle() {
        return m_title;
    }

    public void setTitle(String title) {
        m_title = title;
        m_configuration.setName(title);
    }

    /**
     * The name that the tab was given when it was created; the title when it has none.
     */
    public String getName() {
        return ErrorLog.isEmpty(m_originalName) ? m_title : m_originalName;
    }

    public String getOriginalName() {
        return m_originalName;
    }

    public void setOriginalName(String name) {
        m_originalName = name;
    }

    public void setLayoutName(String layoutName) {
        m_layoutName = layoutName;
    }

    public DesktopConfiguration getConfiguration() {
        return m_configuration;
    }

    public DesktopConfiguration getDesktopConfiguration() {
        return m_configuration;
    }

    /**
     * The component that the tab pane shows for this tab.
     */
    public JComponent getComponent() {
        return m_component;
    }

    public JDesktopPane getDesktopPane() {
        return m_desktopPane;
    }

    /**
     * The container that holds the frames; its container listeners hear of frames coming and
     * going.
     */
    public JComponent getPanel() {
        return m_desktopPane;
    }

    public DesktopSidePanel getSidePanel() {
        return m_sidePanel;
    }

    public Rectangle getBounds() {
        return m_component.getBounds();
    }

    public void setLocation(int x, int y) {
        m_component.setLocation(x, y);
    }

    public void setBounds(Rectangle bounds) {
        m_component.setBounds(bounds);
    }

    /**
     * The window that the tab's desktop lives in.
     */
    public ClientFrame getMainFrame() {
        return m_desktop.getFrame();
    }

    /**
     * While a tab is moved to another desktop it is not modal, and its listeners are not told of
     * the changes that the move makes.
     */
    public void setModal(boolean modal) {
        m_modal = modal;
    }

    public List<DesktopFrame> getFrames() {
        return new ArrayList<DesktopFrame>(m_frames);
    }

    public boolean hasOpenFrames() {
        return !m_frames.isEmpty();
    }

    public void forEachFrame(FrameCallback callback) {
        for (DesktopFrame frame : getFrames()) {
            callback.accept(frame);
        }
    }

    /**
     * Shows the window in a new frame of this tab, placed after the frames already open.
     */
    public DesktopFrame addFrame(MultiTabFrame window) {
        DesktopFrame frame = new DesktopFrame(new DockedWindow(window, m_desktop), this);
        Rectangle last = m_frames.isEmpty() ? null : m_frames.get(m_frames.size() - 1).getBounds();
        frame.setBounds(computeBounds(last == null ? new Rectangle(0, 0, window.getWidth(), window.getHeight()) : last));
        m_desktopPane.add(frame);
        registerFrame(frame);
        frame.setVisible(true);
        return frame;
    }

    /**
     * Takes a frame into the tab's list when the tab's desktop pane shows it.
     */
    public void registerFrame(DesktopFrame frame) {
        if (frame.getParent() == m_desktopPane && !m_frames.contains(frame)) {
            m_frames.add(frame);
            fireChanged();
        }
    }

    public void removeFrame(DesktopFrame frame) {
        if (m_frames.remove(frame)) {
            if (m_lastActiveFrame == frame) {
                m_lastActiveFrame = null;
            }
            m_desktopPane.remove(frame);
            m_desktopPane.repaint();
            fireChanged();
        }
    }

    public DesktopFrame getActiveFrame() {
        for (DesktopFrame frame : m_frames) {
            if (frame.isSelected()) {
                return frame;
            }
        }
        return null;
    }

    public boolean hasActiveFrame() {
        return getActiveFrame() != null;
    }

    /**
     * The frame that was active when the tab was last left, or the active one while it is shown.
     */
    public DesktopFrame getLastActiveFrame() {
        DesktopFrame active = getActiveFrame();
        return active != null ? active : m_lastActiveFrame;
    }

    /**
     * Remembers the active frame, so that it is activated again when the tab is shown again.
     */
    public void onDeselected() {
        DesktopFrame active = getActiveFrame();
        if (active != null) {
            m_lastActiveFrame = active;
        }
    }

    /**
     * Activates the last active frame again, or else the topmost one.
     */
    public void refreshActiveFrame() {
        DesktopFrame frame = getLastActiveFrame();
        if (frame == null && !m_frames.isEmpty()) {
            frame = m_frames.get(m_frames.size() - 1);
        }
        if (frame != null) {
            try {
                frame.setSelected(true);
            } catch (PropertyVetoException e) {
                ErrorLog.log(e);
            }
        }
    }

    /**
     * True when the keyboard focus is in one of the tab's frames.
     */
    public boolean hasFocusedMember() {
        java.awt.Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        return owner != null && SwingUtilities.isDescendingFrom(owner, m_desktopPane);
    }

    public void focusTab() {
        refreshActiveFrame();
        m_desktopPane.requestFocusInWindow();
    }

    /**
     * The bounds for a frame opened after one with the given bounds: one cascade step further,
     * back at the top left corner when that would leave the desktop pane.
     */
    public Rectangle computeBounds(Rectangle lastBounds) {
        Rectangle next = new Rectangle(lastBounds);
        if (!m_frames.isEmpty()) {
            next.translate(CASCADE_STEP, CASCADE_STEP);
        }
        int width = m_desktopPane.getWidth();
        int height = m_desktopPane.getHeight();
        if (width > 0 && height > 0 && (next.x + next.width > width || next.y + next.height > height)) {
            next.setLocation(0, 0);
        }
        return next;
    }

    /**
     * Tiles the frames side by side, or cascades them; visibleOnly leaves iconified frames where
     * they are.
     */
    public void arrangeFrames(boolean tile, boolean visibleOnly) {
        List<DesktopFrame> frames = new ArrayList<DesktopFrame>();
        for (DesktopFrame frame : m_frames) {
            if (!visibleOnly || !frame.isIcon()) {
                frames.add(frame);
            }
        }
        if (frames.isEmpty()) {
            return;
        }
        int width = Math.max(1, m_desktopPane.getWidth());
        int height = Math.max(1, m_desktopPane.getHeight());
        for (int i = 0; i < frames.size(); i++) {
            DesktopFrame frame = frames.get(i);
            if (tile) {
                int w = width / frames.size();
                frame.setBounds(i * w, 0, w, height);
            } else {
                frame.setLocation(i * CASCADE_STEP, i * CASCADE_STEP);
            }
        }
    }

    /**
     * Restores the iconified frames when clear is set.
     */
    public void clearMinimized(boolean clear) {
        if (!clear) {
            return;
        }
        for (DesktopFrame frame : m_frames) {
            try {
                frame.setIcon(false);
            } catch (PropertyVetoException e) {
                ErrorLog.log(e);
            }
        }
    }

    public void setFrameCursor(Cursor cursor) {
        for (DesktopFrame frame : m_frames) {
            frame.setCursor(cursor);
        }
    }

    /**
     * Passes an event of the desktop's window on to the active frame: the event then names the
     * frame as well. Without an active frame the event is returned as it is.
     */
    public WindowEvent handleWindowEvent(WindowEvent event) {
        DesktopFrame active = getActiveFrame();
        if (active == null || !(event.getSource() instanceof Window)) {
            return event;
        }
        return new DesktopFrameEvent((Window) event.getSource(), active, null, event.getID());
    }

    public boolean isLoaded() {
        return m_loaded;
    }

    /**
     * Prepares a new tab: it is loaded and shows no frame yet.
     */
    public void init() {
        m_loaded = true;
        m_desktopPane.revalidate();
    }

    /**
     * The tab's frames were restored from its configuration.
     */
    public void restore() {
        for (DesktopFrame frame : m_frames) {
            frame.setVisible(true);
        }
        m_loaded = true;
    }

    public void refreshFrames() {
        for (DesktopFrame frame : m_frames) {
            frame.revalidate();
            frame.repaint();
        }
    }

    /**
     * True when a frame shows a window whose changes are not saved.
     */
    public boolean hasPendingChanges() {
        for (DesktopFrame frame : m_frames) {
            Object content = frame.getContent();
            if (content instanceof obtator.jclient.MainWindow && ((obtator.jclient.MainWindow) content).isDirty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes the frames of the tab; the tab can be filled again afterwards.
     */
    public void reset() {
        for (DesktopFrame frame : getFrames()) {
            removeFrame(frame);
            frame.dispose();
        }
        m_lastActiveFrame = null;
    }

    public void close() {
        close(false, m_title);
    }

    /**
     * Closes the tab and its frames. With save set, the title is kept in the tab's configuration
     * first; a null title keeps the one it has.
     */
    public void close(boolean save, String title) {
        if (save && title != null) {
            setTitle(title);
        }
        reset();
        m_loaded = false;
    }

    /**
     * Called when the tab pane lets go of its tabs: the tab is closed, and with save set its
     * title is kept.
     */
    public void applyState(boolean save, String title) {
        close(save, title);
    }

    /**
     * Records in the window's configuration that the tab's windows are shown inside the desktop,
     * and the tab's title unless it is null.
     */
    public void saveTo(WindowConfiguration configuration, String title) {
        if (title != null) {
            m_configuration.setName(title);
        }
        m_configuration.clearChanges();
        for (DesktopFrame frame : m_frames) {
            WindowConfiguration content = frame.getContent().getWindowConfiguration();
            if (content != null) {
                configuration.setExtension(content.getKey(), new InternalFrameConfiguration());
            }
        }
    }

    /**
     * For example "Orders (main, 2 frames)".
     */
    public String describe(boolean main) {
        StringBuilder text = new StringBuilder(ErrorLog.nullToEmpty(m_title));
        text.append(" (");
        if (main) {
            text.append("main, ");
        }
        text.append(m_frames.size()).append(" frames");
        if (m_layoutName != null) {
            text.append(", layout ").append(m_layoutName);
        }
        return text.append(')').toString();
    }

    public void addListener(TabChangeListener listener) {
        m_listeners.add(listener);
    }

    public void removeListener(TabChangeListener listener) {
        m_listeners.remove(listener);
    }

    private void fireChanged() {
        if (!m_modal) {
            return;
        }
        for (TabChangeListener listener : m_listeners) {
            listener.tabChanged(this);
        }
    }

    /**
     * A tab window docked in a desktop tab: it belongs to the tab's desktop and is saved with its
     * own configuration.
     */
    private static final class DockedWindow implements DesktopToolWindow {
        private final MultiTabFrame m_window;
        private final DesktopHost m_host;

        DockedWindow(MultiTabFrame window, DesktopHost host) {
            m_window = window;
            m_host = host;
        }

        @Override
        public DesktopHost getHost() {
            return m_host;
        }

        @Override
        public WindowConfiguration getWindowConfiguration() {
            return m_window.getWindowConfiguration();
        }

        @Override
        public String getTitle() {
            return m_window.getTitle();
        }

        @Override
        public Container getContentPane() {
            return m_window.getContentPane();
        }

        @Override
        public JRootPane getRootPane() {
            return m_window.getRootPane();
        }

        @Override
        public Rectangle getBounds() {
            return m_window.getBounds();
        }

        @Override
        public boolean isVisible() {
            return m_window.isVisible();
        }

        @Override
        public boolean isShowing() {
            return m_window.isShowing();
        }

        @Override
        public boolean isEnabled() {
            return m_window.isEnabled();
        }

        @Override
        public void addComponentListener(ComponentListener listener) {
            m_window.addComponentListener(listener);
        }

        @Override
        public void removeComponentListener(ComponentListener listener) {
            m_window.removeComponentListener(listener);
        }

        @Override
        public String toString() {
            return getTitle();
        }
    }
}
