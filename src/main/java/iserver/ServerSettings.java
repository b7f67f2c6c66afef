package iserver;

/**
 * Settings of the server session; in limited mode the optional services are not started.
 */
public final class ServerSettings {
    private static final ServerSettings INSTANCE = new ServerSettings();

    private volatile boolean m_limitedMode;

    private ServerSettings() {
    }

    public static ServerSettings getInstance() {
        return INSTANCE;
    }

    public boolean isLimitedMode() {
        return m_limitedMode;
    }

    public void setLimitedMode(boolean limitedMode) {
        m_limitedMode = limitedMode;
    }
}
