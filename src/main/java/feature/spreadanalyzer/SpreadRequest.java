package feature.spreadanalyzer;

/**
 * What a spread analysis is asked for: whether the contracts' legs are to be resolved to the
 * spreads they belong to.
 */
public class SpreadRequest {
    private final boolean m_resolveLegs;

    public SpreadRequest(boolean resolveLegs) {
        m_resolveLegs = resolveLegs;
    }

    public boolean isResolveLegs() {
        return m_resolveLegs;
    }
}
