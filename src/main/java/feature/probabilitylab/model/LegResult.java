package feature.probabilitylab.model;

import jclient.AppContext;

import jfix.InstrumentDetails;

/**
 * One leg of a strategy that the density service found: the contract id, its kind and how many
 * of it the strategy trades (negative to sell).
 */
public class LegResult {

    private final int m_conid;
    private final InstrumentDetails m_type;
    private final int m_ratio;

    public LegResult(int conid, InstrumentDetails type, int ratio) {
        m_conid = conid;
        m_type = type;
        m_ratio = ratio;
    }

    /** How many of the contract the strategy trades; negative to sell. */
    public int getRatio() {
        return m_ratio;
    }

    /**
     * Asks for the leg's contract; the context hears of it, or of an empty contract when it could
     * not be had.
     */
    static void resolve(LegResult leg, PdfQueryContext context, PdfMessage message) {
        AppContext.getInstance().getServices().requestDetails(leg.m_conid, leg.m_type, new PdfCallback(context, leg, message, null));
    }

    @Override
    public String toString() {
        return m_ratio + "x" + m_conid;
    }
}
