package feature.probabilitylab.model;

import jclient.MarketDataContract;

/**
 * One leg of the strategy that the density service found for a query: its contract and how many
 * of it the strategy trades, negative to sell. An answer without legs is a single result with
 * no contract, carrying the service's message.
 */
public class StrategyLegResult {

    private final MarketDataContract m_contract;
    private final int m_ratio;
    private final PdfMessage m_message;

    public StrategyLegResult(PdfMessage message) {
        this(null, 0, message);
    }

    StrategyLegResult(MarketDataContract contract, int ratio, PdfMessage message) {
        m_contract = contract;
        m_ratio = ratio;
        m_message = message;
    }

    /** Null for the result that carries only a message. */
    public MarketDataContract getContract() {
        return m_contract;
    }

    public int getRatio() {
        return m_ratio;
    }

    public PdfMessage getMessage() {
        return m_message;
    }

    @Override
    public String toString() {
        return m_contract == null ? String.valueOf(m_message) : m_ratio + "x" + m_contract;
    }
}
