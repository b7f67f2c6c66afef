package cybezo.settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The time periods that were chosen last, the latest first, without repeats.
 */
public class RecentlyUsedTimePeriods {
    static final int MAX_SIZE = 10;

    private final LinkedList<String> m_periods = new LinkedList<String>();

    /** Puts the period first; the oldest is dropped when there are too many. */
    public synchronized void add(String period) {
        m_periods.remove(period);
        m_periods.addFirst(period);
        while (m_periods.size() > MAX_SIZE) {
            m_periods.removeLast();
        }
    }

    public synchronized List<String> getPeriods() {
        return Collections.unmodifiableList(new ArrayList<String>(m_periods));
    }
}
