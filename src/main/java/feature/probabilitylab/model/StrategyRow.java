package feature.probabilitylab.model;

import jclient.MarketDataContract;

/**
 * One leg of the strategy that the lab built: its contract and the ratio it trades.
 */
public class StrategyRow {

    private final StrategyLegResult m_service;

    public StrategyRow(StrategyLegResult service) {
        m_service = service;
    }

    /** The leg's contract, or the null contract for a row that carries only a message. */
    public MarketDataContract getCombo() {
        return m_service.getContract() == null ? MarketDataContract.NULL_CONTRACT : m_service.getContract();
    }

    public int getRatio() {
        return m_service.getRatio();
    }
}
