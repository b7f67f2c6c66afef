package iserver;

/**
 * The configuration the server sends: whether the market scanner is enabled, and the name of the
 * scanner XML tweak for QA.
 */
public final class ServerConfig {
    private static final ServerConfig INSTANCE = new ServerConfig();

    private volatile boolean m_scannerEnabled;
    private volatile String m_scannerXmlTweak;

    private ServerConfig() {
    }

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    public boolean isScannerEnabled() {
        return m_scannerEnabled;
    }

    public String getScannerXmlTweak() {
        return m_scannerXmlTweak;
    }

    /** Takes the scanner part of the configuration the server sent. */
    public void setScanner(boolean enabled, String xmlTweak) {
        m_scannerEnabled = enabled;
        m_scannerXmlTweak = xmlTweak;
    }
}
