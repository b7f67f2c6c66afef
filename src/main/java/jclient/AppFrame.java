package jclient;

import java.awt.Rectangle;
import java.awt.Window;

import belvalio.AbstractContent;
import belvalio.DefaultContent;
import belvalio.WindowConfiguration;

import trader.common.ActionKey;
import trader.common.HelpPage;

/**
 * A window of a tool of the application: its settings live in a window configuration under the
 * tool's key; they are applied when it opens and taken back when it closes or is put to sleep.
 */
public class AppFrame extends ClientFrame {
    private static final long serialVersionUID = 1L;

    private final String m_settingsKey;
    private final WindowState m_windowState = new WindowState();
    private boolean m_destroying;

    /**
     * @param app the application that the window belongs to
     * @param helpPage the help page of the tool
     */
    public AppFrame(AppContext app, String settingsKey, ActionKey actionKey, HelpPage helpPage) {
        super(actionKey.getText(), new WindowConfiguration(0, settingsKey));
        m_settingsKey = settingsKey;
    }

    public String getSettingsKey() {
        return m_settingsKey;
    }

    /** The action that opens the window; its text is the window's title. */
    public void setActionKey(ActionKey actionKey) {
        setTitle(actionKey.getText());
    }

    public WindowState getWindowState() {
        return m_windowState;
    }

    /** The content settings of the window, created empty on first use. */
    public AbstractContent getOrMakeContent() {
        WindowConfiguration config = getWindowConfiguration();
        if (config.getContentCount() == 0) {
            config.setContent(new DefaultContent());
        }
        return config.getContent(0);
    }

    /** Shows the window where it was last. */
    protected void applySettings() {
        Rectangle bounds = getWindowConfiguration().getBounds();
        if (bounds != null && bounds.width > 0 && bounds.height > 0) {
            setBounds(bounds);
        }
    }

    /** Takes the window's place and size into its settings. */
    protected void scrapeSettings() {
        storeState();
    }

    /** Takes the settings of each open tool window back, as its closing does; the exit saves them. */
    public static void scrapeOpenWindows() {
        for (Window window : Window.getWindows()) {
            if (window instanceof AppFrame && window.isDisplayable()) {
                ((AppFrame) window).scrapeSettings();
            }
        }
    }

    /**
     * Starts the teardown of the window; false when it is already being torn down.
     */
    protected boolean beginDestroy() {
        if (m_destroying) {
            return false;
        }
        m_destroying = true;
        scrapeSettings();
        return true;
    }

    @Override
    public void onCloseFrame(boolean dispose, int reason) {
        scrapeSettings();
        super.onCloseFrame(dispose && !m_windowState.isHibernated(), reason);
    }
}
