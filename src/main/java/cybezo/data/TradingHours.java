package cybezo.data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jutils.ChartCalendar;
import jutils.TimeInterval;

import solleza.settings.BarSize;

/**
 * The daily trading session of a contract: it opens and closes at the same local times each
 * trading day, given as milliseconds after midnight.
 */
public class TradingHours {
    private final long m_open;
    private final long m_close;

    public TradingHours(long openMillis, long closeMillis) {
        m_open = openMillis;
        m_close = closeMillis;
    }

    /** The length of the session, in milliseconds. */
    public long getSessionLength() {
        return m_close - m_open;
    }

    /** The length of the session on the day, in milliseconds. */
    public double getDayLength(ChartCalendar day) {
        return getSessionLength();
    }

    /**
     * The bars of the session on the day, each as long as the bar size; the last one ends with the
     * session. The list may be changed by the caller.
     */
    public List<TimeSlot> getSlots(BarSize barSize, ChartCalendar day) {
        Calendar midnight = (Calendar) day.clone();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long open = midnight.getTimeInMillis() + m_open;
        long close = midnight.getTimeInMillis() + m_close;
        long step = Math.max(1, barSize.getLength());
        List<TimeSlot> slots = new ArrayList<TimeSlot>();
        for (long start = open; start < close; start += step) {
            slots.add(new TimeSlot(new TimeInterval(start, Math.min(start + step, close)), start - open));
        }
        return slots;
    }
}
