package scanner.sidecar.vehicle;

/**
 * One sort of the scan results: its direction and its rank among the sorts of a template.
 */
public class ScannerSort {
    private final SortType m_type;

    private final int m_priority;

    public ScannerSort(SortType type, int priority) {
        m_type = type;
        m_priority = priority;
    }

    public SortType getType() {
        return m_type;
    }

    public int getPriority() {
        return m_priority;
    }
}
