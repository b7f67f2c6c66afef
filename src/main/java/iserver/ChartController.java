package iserver;

/**
 * How charts started by the server are run; the server may have them log at the level of the
 * user's settings instead of the log configuration's.
 */
public final class ChartController {
    private static final ChartController INSTANCE = new ChartController();

    private volatile boolean m_useSettingsLogLevel;

    private ChartController() {
    }

    public static ChartController getInstance() {
        return INSTANCE;
    }

    public boolean useSettingsLogLevel() {
        return m_useSettingsLogLevel;
    }

    public void setUseSettingsLogLevel(boolean use) {
        m_useSettingsLogLevel = use;
    }
}
