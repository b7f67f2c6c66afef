package feature.combo.roll;

import jclient.Contract2;

/**
 * A position that can be rolled: its contract and its size, positive when long.
 */
public class RollData {
    private final Contract2 m_contract;
    private final double m_position;

    public RollData(Contract2 contract, double position) {
        m_contract = contract;
        m_position = position;
    }

    public Contract2 getContract() {
        return m_contract;
    }

    public double getPosition() {
        return m_position;
    }
}
