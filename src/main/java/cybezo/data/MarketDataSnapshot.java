package cybezo.data;

/**
 * The market data of a chart at one moment, and how soon the chart wants the next snapshot.
 */
public class MarketDataSnapshot {

    /** No data: the chart shows its message instead. */
    public static final MarketDataSnapshot EMPTY = new MarketDataSnapshot(0L, 0);

    private final long m_time;
    private final int m_refreshInterval;

    /**
     * @param time            when the data was taken, in milliseconds since 1970
     * @param refreshInterval milliseconds until the next snapshot is due
     */
    public MarketDataSnapshot(long time, int refreshInterval) {
        m_time = time;
        m_refreshInterval = refreshInterval;
    }

    public long getTime() {
        return m_time;
    }

    public int getRefreshInterval() {
        return m_refreshInterval;
    }
}
