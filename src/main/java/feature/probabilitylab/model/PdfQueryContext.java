package feature.probabilitylab.model;

import java.util.LinkedHashMap;
import java.util.Map;

import jclient.MarketDataContract;

/**
 * Collects the contracts of the legs of a strategy answer; once every leg has its contract the
 * request responds. It also notes whether a leg's contract is restricted or limited for the user.
 */
class PdfQueryContext {

    private final PdfStrategyRequest m_request;
    private final LegResult[] m_legs;
    private final Map<LegResult, MarketDataContract> m_contracts = new LinkedHashMap<LegResult, MarketDataContract>();
    private boolean m_restricted;
    private boolean m_limited;

    PdfQueryContext(PdfStrategyRequest request, LegResult[] legs) {
        m_request = request;
        m_legs = legs;
    }

    /** The leg's contract arrived, or an empty one when it could not be had. */
    void onContract(LegResult leg, MarketDataContract contract, PdfMessage message) {
        boolean complete;
        synchronized (this) {
            m_contracts.put(leg, contract);
            complete = m_contracts.size() == m_legs.length;
        }
        if (complete) {
            PdfStrategyRequest.respondFor(m_request, this, message);
        }
    }

    /**
     * One result for each leg, in the order of the answer, with the contract it arrived with.
     */
    synchronized StrategyLegResult[] buildResults(PdfMessage message, PdfStrategyRequest.QueryData query) {
        StrategyLegResult[] results = new StrategyLegResult[m_legs.length];
        for (int i = 0; i < m_legs.length; i++) {
            results[i] = new StrategyLegResult(m_contracts.get(m_legs[i]), m_legs[i].getRatio(), message);
        }
        return results;
    }

    synchronized boolean isRestricted() {
        return m_restricted;
    }

    synchronized void setRestricted(boolean restricted) {
        m_restricted = restricted;
    }

    synchronized boolean isLimited() {
        return m_limited;
    }

    synchronized void setLimited(boolean limited) {
        m_limited = limited;
    }
}
