package feature.probabilitylab.model;

/**
 * How many legs the strategies that the lab looks for may have.
 */
public enum LegCount {
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4);

    private final int m_count;

    LegCount(int count) {
        m_count = count;
    }

    public int getCount() {
        return m_count;
    }

    /**
     * The tokens of a strategy query that carry the leg count and whether the answer uses live
     * (realtime) or snapshot data: "<legs> <realtime 0|1> <snapshot 0|1>".
     */
    public String fixTag(boolean realtime, boolean snapshot) {
        return m_count + " " + (realtime ? 1 : 0) + " " + (snapshot ? 1 : 0);
    }

    @Override
    public String toString() {
        return String.valueOf(m_count);
    }
}
