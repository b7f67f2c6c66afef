package obtator.jconnection;

/**
 * Whether a lost connection is reconnected by itself.
 */
public class ReconnectSetting {
    private volatile boolean m_on;

    public ReconnectSetting(boolean on) {
        m_on = on;
    }

    public boolean on() {
        return m_on;
    }

    public void set(boolean on) {
        m_on = on;
    }
}
