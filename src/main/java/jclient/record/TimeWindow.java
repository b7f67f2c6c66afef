package jclient.record;

/**
 * A span of time from a start, of a length in milliseconds.
 */
public class TimeWindow {
    /** The last five minutes. */
    public static final TimeWindow DEFAULT_WINDOW = new TimeWindow(0L, 5 * 60 * 1000);

    private final long m_start;
    private final int m_length;

    public TimeWindow(long start, int lengthMillis) {
        m_start = start;
        m_length = lengthMillis;
    }

    /** True when the time lies in the window; the default window counts back from now. */
    public boolean contains(long time) {
        long start = m_start == 0L ? System.currentTimeMillis() - m_length : m_start;
        return time >= start && time <= start + m_length;
    }
}
