package cybezo.data;

import jutils.TimeInterval;

/**
 * One bar of a trading session: its time interval, and how far its start lies after the start
 * of the session, in milliseconds.
 */
public final class TimeSlot {
    private final TimeInterval m_interval;
    private final long m_offset;

    public TimeSlot(TimeInterval interval, long offset) {
        m_interval = interval;
        m_offset = offset;
    }

    public TimeInterval getInterval() {
        return m_interval;
    }

    public long getOffset() {
        return m_offset;
    }

    /** The same interval with the offset counted from a point that lies offset later. */
    public TimeSlot shift(long offset) {
        return new TimeSlot(m_interval, m_offset - offset);
    }

    @Override
    public String toString() {
        return m_interval.getStart() + "-" + m_interval.getEnd() + "@" + m_offset;
    }
}
