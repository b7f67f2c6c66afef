package obtator.teltelio;

/**
 * A timeout tracker backed by an AuthTimeoutMonitor thread, which checks it once a second while
 * it runs.
 */
public class MonitoredTimeoutTracker implements TimeoutTracker {
    private final String m_name;
    private long m_timeoutMillis;
    private long m_lastPing;
    private boolean m_timedOut;
    private TimeoutListener m_listener;
    private AuthTimeoutMonitor m_monitor;

    public MonitoredTimeoutTracker(String name, long timeoutMillis) {
        m_name = name;
        m_timeoutMillis = timeoutMillis;
        m_lastPing = System.currentTimeMillis();
    }

    @Override
    public synchronized void setTimeoutListener(TimeoutListener listener) {
        m_listener = listener;
    }

    @Override
    public synchronized void setTimeout(long timeoutMillis) {
        m_timeoutMillis = timeoutMillis;
    }

    @Override
    public synchronized void start() {
        stop();
        m_lastPing = System.currentTimeMillis();
        m_timedOut = false;
        m_monitor = new AuthTimeoutMonitor(this);
        m_monitor.setDaemon(true);
        m_monitor.start();
    }

    @Override
    public synchronized void stop() {
        if (m_monitor != null) {
            m_monitor.interrupt();
            m_monitor = null;
        }
    }

    @Override
    public synchronized void reset() {
        m_lastPing = System.currentTimeMillis();
        m_timedOut = false;
    }

    @Override
    public synchronized void ping() {
        m_lastPing = System.currentTimeMillis();
    }

    @Override
    public synchronized long getTimeout() {
        return m_timeoutMillis;
    }

    @Override
    public String getDescription() {
        return m_name + "(" + m_timeoutMillis + " ms)";
    }

    @Override
    public synchronized boolean isTimedOut() {
        return m_timedOut;
    }

    /**
     * Called by the monitor after it reported a timeout: the tracker counts as timed out and the
     * clock starts again.
     */
    synchronized void resetTimeout() {
        m_timedOut = true;
        m_lastPing = System.currentTimeMillis();
    }

    static long getElapsedTime(MonitoredTimeoutTracker entry) {
        return System.currentTimeMillis() - entry.m_lastPing;
    }

    static long getTimeoutLimit(MonitoredTimeoutTracker entry) {
        return entry.m_timeoutMillis;
    }

    static TimeoutListener getTimeoutListener(MonitoredTimeoutTracker entry) {
        return entry.m_listener;
    }
}
