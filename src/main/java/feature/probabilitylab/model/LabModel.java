package feature.probabilitylab.model;

import feature.probabilitylab.positions.PositionsHost;

/**
 * The strategy part of the lab: the positions that the strategy was built for, the strategy's
 * name and whether the positions chosen in the lab still match those it was built for.
 */
public class LabModel {

    private final PdfSessionState m_session;
    private PositionsHost m_positions;
    private String m_strategyName;
    private boolean m_matches = true;

    public LabModel(PdfSessionState session) {
        m_session = session;
    }

    public synchronized PositionsHost getPositions() {
        return m_positions;
    }

    /** A strategy of this name was built for these positions. */
    public synchronized void setStrategy(String strategyName, PositionsHost positions) {
        m_strategyName = strategyName;
        m_positions = positions;
        m_matches = true;
    }

    /** Null while no strategy was built. */
    public synchronized String getStrategyName() {
        return m_strategyName;
    }

    /** Whether the positions chosen in the lab are still those the strategy was built for. */
    public void setMatches(boolean matches) {
        synchronized (this) {
            if (m_matches == matches) {
                return;
            }
            m_matches = matches;
        }
        m_session.fireChange(ModelChangeEvent.Type.IncrementStrategyData);
    }

    /** Drops the strategy, so that the session builds it again. */
    public void onRebuildStrategy() {
        synchronized (this) {
            m_strategyName = null;
        }
        PdfSessionState.refresh(m_session, true);
    }
}
