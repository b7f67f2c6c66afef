package talrenex;

/**
 * Whether executions are watched to make the trades window blink: enabled, whether this window
 * is the primary one, and whether blinking is suppressed for now.
 */
public class ExecutionMonitor {
    private volatile boolean m_enabled;
    private volatile boolean m_primary;
    private volatile boolean m_suppressed;

    public boolean isEnabled() {
        return m_enabled;
    }

    public boolean isPrimary() {
        return m_primary;
    }

    public boolean isSuppressed() {
        return m_suppressed;
    }

    public void setState(boolean enabled, boolean primary, boolean suppressed) {
        m_enabled = enabled;
        m_primary = primary;
        m_suppressed = suppressed;
    }
}
