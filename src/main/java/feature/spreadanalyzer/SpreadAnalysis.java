package feature.spreadanalyzer;

import jalrotor.models.Callback;

import jfix.InstrumentDetails;

/**
 * The result of a spread analysis: the hierarchy that groups its contracts by the spread of their
 * underlying.
 */
public class SpreadAnalysis {
    private final SpreadHierarchy m_hierarchy;

    public SpreadAnalysis(SpreadHierarchy hierarchy) {
        m_hierarchy = hierarchy;
    }

    /** The spread that the contract is a leg of. */
    public Spread findLeg(int conid, InstrumentDetails details, String symbol) {
        return m_hierarchy.getSpread(conid, details, symbol);
    }

    /** Hands this analysis to the callback once its hierarchy is complete. */
    public void onReady(final Callback<SpreadAnalysis> callback) {
        m_hierarchy.fetchHierarchy(new Callback<SpreadHierarchy>() {
            @Override
            public void execute(SpreadHierarchy hierarchy) {
                callback.execute(SpreadAnalysis.this);
            }
        });
    }
}
