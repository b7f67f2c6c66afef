package feature.probabilitylab.positions;

/**
 * How the positions of a lab's positions view are grouped.
 */
public enum GroupBy implements jcolumn.sort.GroupBy {
    Ungrouped("None"),
    Underlying("Underlying"),
    Expiry("Expiry");

    private final String m_text;

    GroupBy(String text) {
        m_text = text;
    }

    @Override
    public String getKey() {
        return name();
    }

    @Override
    public String toString() {
        return m_text;
    }
}
