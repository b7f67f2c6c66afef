package jclient;

/**
 * The connection of the application to one of its servers, as a window of the application: the
 * primary one carries the session, the secondary one the extra market data.
 */
public class ClientConnection implements trader.common.factory.ToolWindow {
    private final AppContext m_app;
    private final boolean m_primary;

    ClientConnection(AppContext app, boolean primary) {
        m_app = app;
        m_primary = primary;
    }

    public boolean isPrimary() {
        return m_primary;
    }

    @Override
    public String getTitle() {
        return m_primary ? "Primary Connection" : "Secondary Connection";
    }

    /** The primary connection follows the session's connection state. */
    @Override
    public void goPink(boolean isGoingToBlue) {
        if (m_primary) {
            m_app.setConnected(isGoingToBlue);
        }
    }
}
