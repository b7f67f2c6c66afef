package jclient;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import jtoolbar.JtsToolbar;

/**
 * The application's main frame: a toolbar on top, the desktop in the middle and a panel beside
 * it that can be shown and hidden. While it is not interactive it takes no input.
 */
public class MainFrame extends ClientFrame {
    private static final long serialVersionUID = 1L;

    private final JtsToolbar m_toolbar = new JtsToolbar(true);
    private final JPanel m_desktop = new JPanel(new BorderLayout());
    private final JPanel m_panel = new JPanel(new BorderLayout());
    private volatile boolean m_interactive = true;

    public MainFrame(String title) {
        super(title, null);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(m_toolbar, BorderLayout.NORTH);
        getContentPane().add(m_desktop, BorderLayout.CENTER);
        getContentPane().add(m_panel, BorderLayout.WEST);
        m_panel.setVisible(false);
    }

    public JtsToolbar getToolbar() {
        return m_toolbar;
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

    /** The login state changed: the title shows the application and the session's status. */
    public void onHandleLogonUpdate() {
        AppContext ctx = AppContext.getInstance();
        setTitle(ctx.getAppTitle() + " - " + ctx.getStatusText());
        refresh();
    }

    public void close() {
        setVisible(false);
    }
}
