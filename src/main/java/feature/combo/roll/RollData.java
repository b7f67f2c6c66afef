package feature.combo.roll;

import jclient.MarketDataContract;

/**
 * A position that can be rolled: its contract and its size, positive when long.
 */
public class RollData {
    private final MarketDataContract m_contract;
    private final double m_position;

    public RollData(MarketDataContract contract, double position) {
        m_contract = contract;
        m_position = position;
    }

    public MarketDataContract getContract() {
        return m_contract;
    }

    public double getPosition() {
        return m_position;
    }
}
