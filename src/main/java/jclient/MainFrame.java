package jclient;

import java.awt.BorderLayout;
import java.awt.event.WindowEvent;
import java.util.concurrent.atomic.LongAdder;

import javax.swing.JComponent;
import javax.swing.JPanel;

import belvalio.WindowGroup;
import trader.tab.TabFrameManager;
import jtoolbar.JtsToolbar;
import pelbetec.MainWinHotkeyMgr;

/**
 * The application's main frame: a toolbar on top, the desktop in the middle and a panel beside
 * it that can be shown and hidden. While it is not interactive it takes no input.
 */
public class MainFrame extends ClientFrame implements talrenex.TraderFrame {
    private static final long serialVersionUID = 1L;

    private final JtsToolbar m_toolbar = new JtsToolbar(true);
    private final JPanel m_desktop = new JPanel(new BorderLayout());
    private final JPanel m_panel = new JPanel(new BorderLayout());
    private final StatusBar m_statusBar = new StatusBar();
    private final LongAdder m_events = new LongAdder();
    private final WindowRestorer m_windowRestorer = new WindowRestorer();
    private volatile boolean m_interactive = true;
    private volatile WindowGroup m_windowGroup = WindowGroup.GROUP_NONE;

    public MainFrame(String title) {
        super(title, null);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(m_toolbar, BorderLayout.NORTH);
        getContentPane().add(m_desktop, BorderLayout.CENTER);
        getContentPane().add(m_panel, BorderLayout.WEST);
        getContentPane().add(m_statusBar, BorderLayout.SOUTH);
        m_panel.setVisible(false);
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

    /** Puts the component into the side panel in place of what it held. */
    public void setPanelContent(JComponent content) {
        m_panel.removeAll();
        m_panel.add(content, BorderLayout.CENTER);
        refresh();
    }

    public void showPanel() {
        m_panel.setVisible(true);
        refresh();
    }

    public void hidePanel() {
        m_panel.setVisible(false);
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
        return isDisplayable() && m_interactive;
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
}
