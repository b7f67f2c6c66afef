package jclient.record;

/**
 * The moment that a sort of a page's rows started: rows are compared with the values they had
 * then, so that updates during the sort do not change the order.
 */
public class SortSnapshot {
    private final long m_time = System.currentTimeMillis();

    /** When the snapshot was taken, in milliseconds. */
    public long getTime() {
        return m_time;
    }
}
