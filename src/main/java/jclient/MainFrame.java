package jclient;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.LongAdder;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRootPane;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;
import feature.desktop.DesktopFrame;
import feature.desktop.DesktopHost;
import feature.desktop.DesktopTabHost;
import feature.desktop.DesktopType;
import feature.desktop.DesktopToolWindow;
import feature.event.EventHandler;
import feature.tabs.DesktopTabContainer;
import feature.tabs.OpenTabHandle;
import jclient.page.PageMode;
import trader.tab.TabFrameManager;
import veldaren.plaf.PlafSettings;
import jtoolbar.JtsToolbar;
import pelbetec.MainWinHotkeyMgr;

/**
 * The application's main frame: a toolbar on top and the desktop of the main window in the
 * middle, with its tabs. The main tab shows the frame's own panel, which can be shown and hidden.
 * While it is not interactive it takes no input.
 */
public class MainFrame extends ClientFrame implements talrenex.TraderFrame, DesktopHost {
    private static final long serialVersionUID = 1L;
    /** The name that the main window's configuration is saved under. */
    private static final String MAIN_WINDOW = "Main Window";

    private final JtsToolbar m_toolbar = new JtsToolbar(true);
    private final JPanel m_desktop = new JPanel(new BorderLayout());
    private final JPanel m_panel = new JPanel(new BorderLayout());
    private final StatusBar m_statusBar = new StatusBar();
    private final LongAdder m_events = new LongAdder();
    private final WindowRestorer m_windowRestorer = new WindowRestorer();
    private volatile boolean m_interactive = true;
    private volatile WindowGroup m_windowGroup = WindowGroup.GROUP_NONE;
    private WindowConfiguration m_configuration;
    private DesktopTabContainer m_tabs;
    private DesktopFrame m_panelFrame;

    public MainFrame(String title) {
        super(title, null);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(m_toolbar, BorderLayout.NORTH);
        getContentPane().add(m_desktop, BorderLayout.CENTER);
        getContentPane().add(m_statusBar, BorderLayout.SOUTH);
        getHotkeyManager().install(getRootPane());
    }

    /** Shows the main window in front and gives it the focus. */
    public void activate() {
        setVisible(true);
        toFront();
        requestFocus();
    }

    /** The manager of the session's window configurations. */
    public AppContext getConfigManager() {
        return AppContext.getInstance();
    }

    /** The session's activity monitor, shown next to this window. */
    public feature.activitymonitor.ActivityMonitorWindow getActivityMonitor() {
        return AppContext.getInstance().getMonitors().getDefaultModel().getWindow();
    }

    /** Opens the windows of a saved workspace. */
    public WindowRestorer getWindowRestorer() {
        return m_windowRestorer;
    }

    /** The frames that hold the application's tabs. */
    public TabFrameManager getTabFrames() {
        return AppContext.getInstance().getWindowManager().getTabFrames();
    }

    /** Selects the windows of the desktop: a selected window comes to the front. */
    public WindowSelectionModel getSelectionManager() {
        return getDesktopPane().getSelectionModel();
    }

    public JtsToolbar getToolbar() {
        return m_toolbar;
    }

    /** The desktop of the frame's windows. */
    public Desktop getDesktopPane() {
        return AppContext.getInstance().getDesktop();
    }

    /** The number of window events the frame received since the last reset. */
    public LongAdder getEvents() {
        return m_events;
    }

    public StatusBar getStatusBar() {
        return m_statusBar;
    }

    public MainWinHotkeyMgr getHotkeyMgr() {
        return getHotkeyManager();
    }

    public StatusBar getStatusPanel() {
        return m_statusBar;
    }

    @Override
    protected void processWindowEvent(WindowEvent e) {
        m_events.increment();
        super.processWindowEvent(e);
    }

    /** The group of linked windows that the frame follows. */
    public WindowGroup getWindowGroup() {
        return m_windowGroup;
    }

    public void setWindowGroup(WindowGroup group) {
        m_windowGroup = group != null ? group : WindowGroup.GROUP_NONE;
    }

    /** Sizes the frame to the percentage of its default size. */
    public void applySize(int percent) {
        setSize(DEFAULT_SIZE.width * percent / 100, DEFAULT_SIZE.height * percent / 100);
        refresh();
    }

    /** Puts the component into the frame's own panel in place of what it held. */
    public void setPanelContent(JComponent content) {
        m_panel.removeAll();
        m_panel.add(content, BorderLayout.CENTER);
        getMainFrame().pack();
        refresh();
    }

    /** Shows the frame of the panel while the panel has something to show. */
    public void showPanel() {
        getMainFrame().setVisible(hasPanelContent());
        refresh();
    }

    private boolean hasPanelContent() {
        for (java.awt.Component content : m_panel.getComponents()) {
            if (!(content instanceof Container) || ((Container) content).getComponentCount() > 0) {
                return true;
            }
        }
        return false;
    }

    public void hidePanel() {
        getMainFrame().setVisible(false);
        refresh();
    }

    public boolean isDesktopVisible() {
        return isVisible() && m_desktop.isVisible();
    }

    /** Lays the frame out again from its current content. */
    public void reload() {
        getContentPane().invalidate();
        refresh();
    }

    /** Writes the frame's bounds and its tabs into the main window's configuration. */
    @Override
    public void storeState() {
        getOwnerConfiguration().setBounds(getBounds());
        getTabController().saveConfiguration(getOwnerConfiguration());
    }

    public void applyState() {
        storeState();
        refresh();
    }

    /** Enables or disables user input to the frame. */
    public void setInteractive(boolean interactive) {
        m_interactive = interactive;
        setEnabled(interactive);
    }

    public boolean isInteractive() {
        return m_interactive;
    }

    /** The frame is on screen and takes input. */
    public boolean isAvailable() {
        return isShowing() && m_interactive;
    }

    /** The login state changed: the title shows the application and the session's status. */
    public void onHandleLogonUpdate() {
        AppContext ctx = AppContext.getInstance();
        setTitle(ctx.getAppTitle() + " - " + ctx.getStatusText());
        refresh();
    }

    public void close() {
        setVisible(false);
    }

    /**
     * The configuration of the main window: the one saved under its name, else a new one titled
     * like the frame.
     */
    @Override
    public synchronized WindowConfiguration getOwnerConfiguration() {
        if (m_configuration == null) {
            for (WindowConfiguration configuration : AppContext.getInstance().getSettings().getWindowConfigurations()) {
                if (MAIN_WINDOW.equals(configuration.getName())) {
                    m_configuration = configuration;
                }
            }
            if (m_configuration == null) {
                m_configuration = AppContext.getInstance().getSettings().getWindowConfigurations().create(MAIN_WINDOW, 0);
                m_configuration.setTitle(getTitle());
            }
        }
        return m_configuration;
    }

    @Override
    public WindowConfiguration getWindowConfiguration() {
        return getOwnerConfiguration();
    }

    /**
     * The tabs of the main window; the main tab holds the desktop that the session's tabbed
     * windows join.
     */
    @Override
    public synchronized DesktopTabHost getTabController() {
        if (m_tabs == null) {
            OpenTabHandle mainTab = new OpenTabHandle(this, getTitle(),
                    AppContext.getInstance().getWindowManager().getDesktop());
            m_tabs = new DesktopTabContainer(this, mainTab);
            m_desktop.add(m_tabs, BorderLayout.CENTER);
            refresh();
        }
        return m_tabs;
    }

    /** The frame of the main tab that shows the main window's own panel. */
    @Override
    public synchronized DesktopFrame getMainFrame() {
        if (m_panelFrame == null) {
            OpenTabHandle mainTab = getTabController().getActiveTab();
            m_panelFrame = new DesktopFrame(new PanelContent(), mainTab);
            m_panelFrame.setClosable(false);
            mainTab.getDesktopPane().add(m_panelFrame);
            mainTab.registerFrame(m_panelFrame);
            m_panelFrame.pack();
        }
        return m_panelFrame;
    }

    @Override
    public ClientFrame getFrame() {
        return this;
    }

    @Override
    public DesktopType getDesktopType() {
        return DesktopType.MAIN_WINDOW;
    }

    @Override
    public boolean isMainWindow() {
        return true;
    }

    @Override
    public boolean isDetached() {
        return false;
    }

    @Override
    public boolean isSecondary() {
        return false;
    }

    @Override
    public boolean isMultiTab() {
        return true;
    }

    @Override
    public boolean isDark() {
        return PlafSettings.isDark();
    }

    @Override
    public boolean isTabbingAllowed() {
        return true;
    }

    @Override
    public boolean isTabDragEnabled() {
        return AppContext.getInstance().getSettings().isTabDragEnabled();
    }

    @Override
    public boolean supportsTabDrag() {
        return true;
    }

    @Override
    public boolean showsTabBar() {
        return true;
    }

    /** The main window shows the watermark while the pages are on. */
    @Override
    public boolean isWatermarkEnabled() {
        return PageMode.isEnabled();
    }

    /** The main window's windows take part in the events of their groups. */
    @Override
    public boolean hasEventHandler() {
        return false;
    }

    @Override
    public EventHandler getEventHandler() {
        return null;
    }

    @Override
    public boolean ignoresEvents() {
        return false;
    }

    @Override
    public String getNamePrefix() {
        return getOwnerConfiguration().getName();
    }

    @Override
    public Collection<String> getTabTitles() {
        Collection<String> titles = new ArrayList<String>();
        for (OpenTabHandle tab : getTabController().getAllTabs()) {
            titles.add(tab.getTitle());
        }
        return titles;
    }

    /** The main window's title shows the application and the session's status. */
    @Override
    public void refreshTitle() {
        onHandleLogonUpdate();
    }

    @Override
    public void onSelectedTabChanged() {
        refreshTitle();
    }

    @Override
    public void onTabsRestored() {
        getTabController().refreshState();
    }

    @Override
    public void setOpen(boolean open) {
        if (open) {
            activate();
        } else {
            close();
        }
    }

    @Override
    public void close(boolean confirm) {
        close();
    }

    /** The main frame is collapsed while it is iconified. */
    @Override
    public boolean isCollapsed() {
        return (getExtendedState() & java.awt.Frame.ICONIFIED) != 0;
    }

    /** The main frame is a window of its own; it is never detached into another. */
    @Override
    public java.awt.Window getDetachedWindow() {
        return null;
    }

    /** The main window's own panel as the frame of its main tab shows it. */
    private final class PanelContent implements DesktopToolWindow {
        @Override
        public DesktopHost getHost() {
            return MainFrame.this;
        }

        @Override
        public WindowConfiguration getWindowConfiguration() {
            return getOwnerConfiguration();
        }

        @Override
        public String getTitle() {
            return MainFrame.this.getTitle();
        }

        @Override
        public Container getContentPane() {
            return m_panel;
        }

        @Override
        public JRootPane getRootPane() {
            return MainFrame.this.getRootPane();
        }

        @Override
        public Rectangle getBounds() {
            return m_panel.getBounds();
        }

        @Override
        public boolean isVisible() {
            return m_panel.isVisible();
        }

        /** The panel shows only in its frame, never as a window of its own. */
        @Override
        public boolean isShowing() {
            return false;
        }

        @Override
        public boolean isEnabled() {
            return MainFrame.this.isEnabled();
        }

        @Override
        public void addComponentListener(ComponentListener listener) {
            m_panel.addComponentListener(listener);
        }

        @Override
        public void removeComponentListener(ComponentListener listener) {
            m_panel.removeComponentListener(listener);
        }
    }
}
