package feature.backtesting.data;

/**
 * Keeps the composition that the portfolio builder's last scan produced, for the tiles that show
 * the same strategy.
 */
public class ScanDataStore {
    private volatile CompositionWeights m_weights = CompositionWeights.EMPTY;

    /**
     * Keeps the scan's composition in place of the former one; a null composition is kept as the
     * empty one.
     */
    public void update(CompositionWeights weights) {
        m_weights = weights != null ? weights : CompositionWeights.EMPTY;
    }
}
