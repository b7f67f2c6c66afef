package feature.backtesting.data;

/**
 * The kinds of backtesting models and what each of them shows.
 */
public enum BacktestingModelType {
    /** The portfolio builder's invested strategy: it runs in a partition and shows industries. */
    PBI(true, true);

    private final boolean m_partitions;
    private final boolean m_industryComposition;

    BacktestingModelType(boolean partitions, boolean industryComposition) {
        m_partitions = partitions;
        m_industryComposition = industryComposition;
    }

    public boolean supportsPartitions() {
        return m_partitions;
    }

    /** Whether the model shows partitions: the same as {@link #supportsPartitions()}. */
    public boolean showsPartitions() {
        return supportsPartitions();
    }

    public boolean supportsIndustryComposition() {
        return m_industryComposition;
    }
}
